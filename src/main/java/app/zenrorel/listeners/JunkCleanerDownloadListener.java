/*
 * Keeps the downloaded size and the total junk size in step with the ticks in the downloaded list.
 * Clicks and long clicks do nothing.
 */
package app.zenrorel.listeners;

import android.view.View;

import com.brinenex.phonebooster.zenrorel.fragment.JunkCleanerFragment;

import app.zenrorel.view.ItemCallback;
import model.AppInfo;
import util.FileSizeFormatter;

/**
 * Row events of the downloaded files list: a ticked file adds its size to the downloaded and total
 * sizes, an unticked one takes it off.
 */
public final class JunkCleanerDownloadListener implements ItemCallback<AppInfo> {
    public final JunkCleanerFragment fragment;

    public JunkCleanerDownloadListener(JunkCleanerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View view, AppInfo item, int position) {
    }

    @Override
    public void onItemLongClick(View view, AppInfo item, int position) {
    }

    @Override
    public void onItemCheckedChanged(Boolean status, AppInfo item, int position) {
        // Signed change: ticking a 5 MB file adds 5 MB and unticking it subtracts the same 5 MB,
        // so a tick followed by an untick leaves both totals as they were.
        long change = status ? item.size : -item.size;
        synchronized (fragment.cacheSize) {
            fragment.downloadedSize += change;
            // cacheSize is the total shared with the APK list and the system cache scan, and each
            // of them adds its own part into it.
            fragment.cacheSize = fragment.cacheSize + change;
            fragment.textViewDownloadedValue.setText(FileSizeFormatter.formatFileSize(fragment.activity, fragment.downloadedSize));
            fragment.textViewTotalJunkCacheSize.setText(FileSizeFormatter.formatFileSize(fragment.activity, fragment.cacheSize));
        }
    }
}
