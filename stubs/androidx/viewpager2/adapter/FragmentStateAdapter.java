/* Stand-in for androidx.viewpager2.adapter.FragmentStateAdapter (AndroidX ViewPager2, served only as an AAR):
 * a pager adapter whose pages are fragments. Each page is an empty FrameLayout (the project's
 * app.viewpager.fragment.PlaceholderViewHolder); when that container has a parent, the page's fragment,
 * made once per item id by createFragment, is added to it through the host fragment's child FragmentManager,
 * which then brings it along the host's lifecycle and shows its view there (placeFragmentInViewHolder, t).
 * A container bound before it has a parent waits for a layout pass (app.viewpager.fragment.LayoutAttachListener).
 * q() is gcFragments: it removes the fragments of item ids the adapter no longer holds, except while the
 * grace flag i is set (app.viewpager.fragment.ResetSwitchRunnable clears it and collects). */
package androidx.viewpager2.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.q_2;
import androidx.recyclerview.widget.RecyclerView;

import app.viewpager.fragment.LayoutAttachListener;
import app.viewpager.fragment.PlaceholderViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public abstract class FragmentStateAdapter extends RecyclerView.Adapter<PlaceholderViewHolder> {

    final q_2 fragmentManager;
    final Map<Long, Fragment> fragments = new LinkedHashMap<>();
    final Map<PlaceholderViewHolder, Long> boundItemIds = new HashMap<>();
    /** mIsInGracePeriod: while set, q() keeps every fragment. */
    public boolean i;

    public FragmentStateAdapter(Fragment fragment) {
        this.fragmentManager = fragment.k();
    }

    public abstract Fragment createFragment(int position);

    public long getItemId(int position) {
        return position;
    }

    public int getItemViewType(int position) {
        return 0;
    }

    public boolean containsItem(long itemId) {
        return itemId >= 0 && itemId < getItemCount();
    }

    @Override
    public PlaceholderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        FrameLayout container = new FrameLayout(parent.getContext());
        container.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        container.setId(View.generateViewId());
        container.setSaveEnabled(false);
        return new PlaceholderViewHolder(container);
    }

    @Override
    public void onBindViewHolder(PlaceholderViewHolder holder, int position) {
        long itemId = getItemId(position);
        boundItemIds.put(holder, itemId);
        if (!fragments.containsKey(itemId)) {
            fragments.put(itemId, createFragment(position));
        }
        FrameLayout container = (FrameLayout) holder.itemView;
        if (container.getParent() != null) {
            t(holder);
        } else {
            container.addOnLayoutChangeListener(new LayoutAttachListener(this, container, holder));
        }
        q();
    }

    /** placeFragmentInViewHolder: shows the holder's fragment in the holder's container. */
    public void t(PlaceholderViewHolder holder) {
        Long itemId = boundItemIds.get(holder);
        Fragment fragment = itemId == null ? null : fragments.get(itemId);
        if (fragment == null) return;
        FrameLayout container = (FrameLayout) holder.itemView;
        if (!fragment.isAdded()) {
            // Every page's fragment follows the host up to RESUMED here, even while its page is
            // hidden; the library holds fragments that are not on the current page at STARTED.
            fragmentManager.add(container.getId(), fragment);
            return;
        }
        View view = fragment.getView();
        if (view != null && view.getParent() != container) {
            if (view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
            container.removeAllViews();
            container.addView(view);
        }
    }

    /** gcFragments. */
    public void q() {
        if (i) return;
        for (Long itemId : new ArrayList<>(fragments.keySet())) {
            if (containsItem(itemId) || boundItemIds.containsValue(itemId)) continue;
            Fragment fragment = fragments.remove(itemId);
            if (fragment.isAdded()) fragmentManager.remove(fragment);
        }
    }
}
