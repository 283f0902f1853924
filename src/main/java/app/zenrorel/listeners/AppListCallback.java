/*
 * Fills the user app list when the scan ends. It sums every app's size, sets a new adapter whose
 * row click calls AppListFragment.bindUninstallButton, writes the app count and the formatted
 * total into the total text, and only then stops and hides the shimmer. onStart does nothing.
 */
package app.zenrorel.listeners;

import android.view.View;

import app.junk.AsyncRunner;
import app.zenrorel.view.ItemCallback;

import com.brinenex.phonebooster.zenrorel.R;
import com.brinenex.phonebooster.zenrorel.adapter.AppListAdapter;
import com.brinenex.phonebooster.zenrorel.fragment.AppListFragment;

import java.util.List;

import model.AppInfo;
import util.FileSizeFormatter;

/**
 * Scan callback for the user app list: shows the apps with their total size, stops the shimmer,
 * and sends a row's Uninstall tap to AppListFragment.bindUninstallButton.
 */
public class AppListCallback implements AsyncRunner.Callback {
    public final AppListFragment fragment;

    public AppListCallback(AppListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onResult(Object result) {
        // The views are gone when the screen was left before the scan ended.
        if (fragment.recyclerViewUserAppList == null) return;
        // The result must be a List of AppInfo; anything else fails with ClassCastException at the
        // loop below.
        @SuppressWarnings("unchecked")
        List<AppInfo> apps = (List<AppInfo>) result;
        // Summed as a long; for apps of 120 MB and 30 MB the total is 150 MB, shown with the count
        // 2.
        long totalSize = 0L;
        for (AppInfo app : apps) {
            totalSize += app.size;
        }
        fragment.adapter = new AppListAdapter(fragment.activity, apps);
        fragment.adapter.itemSelector = new ItemCallback<AppInfo>() {
            @Override
            public void onItemClick(View view, AppInfo app, int position) {
                AppListFragment.bindUninstallButton(fragment, view, app);
            }

            // Long presses and checkbox changes do nothing on this list.
            @Override
            public void onItemLongClick(View view, AppInfo app, int position) {
            }

            @Override
            public void onItemCheckedChanged(Boolean status, AppInfo app, int position) {
            }
        };
        fragment.recyclerViewUserAppList.setAdapter(fragment.adapter);
        // The total_ string takes two arguments in this order: the number of apps, then the size
        // formatted by FileSizeFormatter.
        fragment.textViewTotalUserApps.setText(fragment.activity.getString(R.string.total_, apps.size(),
                FileSizeFormatter.formatFileSize(fragment.activity, totalSize)));
        // The shimmer is stopped last, after the list and the total are in place.
        fragment.shimmerFrameLayout.e();
        fragment.shimmerFrameLayout.setVisibility(View.GONE);
    }
}
