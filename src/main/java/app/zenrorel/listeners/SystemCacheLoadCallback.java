/*
 * Receives the system cache scan through AsyncRunner. onStart empties the adapter and shows the
 * calculating text. onResult refills the adapter, adds the scan's total to the shared junk total,
 * and then always reports the end of this scan task to the fragment.
 */
package app.zenrorel.listeners;

import java.util.List;

import app.junk.AsyncRunner;
import com.brinenex.phonebooster.zenrorel.R;
import com.brinenex.phonebooster.zenrorel.fragment.JunkCleanerFragment;
import model.AppInfo;
import util.FileSizeFormatter;

/**
 * Scan callback for the system cache: lists the apps that hold cache, shows their summed cache
 * size and adds it to the junk total. A scan that finds none folds the section.
 */
public class SystemCacheLoadCallback implements AsyncRunner.Callback {
    public final JunkCleanerFragment fragment;

    public SystemCacheLoadCallback(JunkCleanerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onStart() {
        // The bound holders and the app list are both cleared before the redraw, so a rescan
        // starts from an empty section.
        fragment.cachedAppAdapter.boundHolders.clear();
        fragment.cachedAppAdapter.apps.clear();
        fragment.cachedAppAdapter.a.b();
        fragment.textViewSystemCacheValue.setText(fragment.activity.getString(R.string.calculating));
    }

    @Override
    public void onResult(Object result) {
        @SuppressWarnings("unchecked")
        List<AppInfo> apps = (List<AppInfo>) result;
        try {
            long total = 0L;
            for (AppInfo app : apps) {
                // Apps with zero cache are skipped; for example, sizes of 0, 4 MB and 6 MB give
                // two rows and a total of 10 MB.
                if (app.cacheSize > 0) {
                    total += app.cacheSize;
                    fragment.cachedAppAdapter.apps.add(app);
                }
            }
            fragment.cachedAppAdapter.a.b();
            fragment.textViewSystemCacheValue.setText(FileSizeFormatter.formatFileSize(fragment.activity, total));
            if (fragment.cachedAppAdapter.apps.isEmpty()) {
                fragment.imageViewHeadSystemCache.setImageResource(R.drawable.ic_expand_more);
                fragment.imageViewHeadSystemCache.setTag(fragment.collapsedTag);
                // Removing the listener keeps the arrow from unfolding an empty section.
                fragment.imageViewHeadSystemCache.setOnClickListener(null);
            }
            synchronized (fragment.cacheSize) {
                fragment.cacheSize = fragment.cacheSize + total;
                fragment.textViewTotalJunkCacheSize.setText(FileSizeFormatter.formatFileSize(fragment.activity, fragment.cacheSize));
            }
        } catch (Exception e) {
            // ignore
        }
        // This runs after the try, so a failure inside the block still reports the scan as
        // finished.
        JunkCleanerFragment.onScanTaskFinished(fragment);
    }
}
