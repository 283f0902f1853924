/*
 * Replaces the fragment's cached-app adapter with a new empty one and attaches it to the cache
 * RecyclerView. It also puts the system cache header in its unfolded state and gives it a click
 * listener for folding.
 */
package ui;

import com.brinenex.phonebooster.zenrorel.R;
import com.brinenex.phonebooster.zenrorel.adapter.AppCachedListAdapter;
import com.brinenex.phonebooster.zenrorel.fragment.JunkCleanerFragment;

import java.util.ArrayList;

import app.zenrorel.listeners.HeadToggleListener;

/**
 * Sets up the junk cleaner's system cache section: its list adapter and its folding header, shown
 * unfolded.
 */
public final class SystemCacheSetupRunnable implements Runnable {
    public final JunkCleanerFragment fragment;

    public SystemCacheSetupRunnable(JunkCleanerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // The adapter is stored on the fragment, so later changes through
        // fragment.cachedAppAdapter reach the same object the list shows.
        fragment.cachedAppAdapter = new AppCachedListAdapter(fragment.activity, new ArrayList<>());
        fragment.recyclerViewCacheApp.setAdapter(fragment.cachedAppAdapter);
        // The expand-less icon and expandedTag belong together: the tag records the unfolded state
        // that the icon shows.
        fragment.imageViewHeadSystemCache.setImageResource(R.drawable.ic_expand_less);
        fragment.imageViewHeadSystemCache.setTag(fragment.expandedTag);
        fragment.imageViewHeadSystemCache.setOnClickListener(new HeadToggleListener(fragment, 2));
    }
}
