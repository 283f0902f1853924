package app.zenrorel.listeners;

import android.os.Handler;

import app.junk.AsyncRunner;
import app.junk.SelectAllUnlockRunnable;
import model.AppInfo;
import com.brinenex.phonebooster.zenrorel.R;
import com.brinenex.phonebooster.zenrorel.adapter.FileListAdapter;
import com.brinenex.phonebooster.zenrorel.fragment.JunkCleanerFragment;
import util.FileSizeFormatter;

import java.util.List;

/**
 * Scan callback for downloaded files, with the same flow as the APK list. onStart resets the list
 * and locks select-all; onResult fills the list or collapses the section.
 */
public class DownloadedCleanCallback implements AsyncRunner.Callback {
    public final JunkCleanerFragment fragment;

    public DownloadedCleanCallback(JunkCleanerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onStart() {
        // Reset the adapter's lists before the new scan
        List<FileListAdapter.FileFileViewHolder> holders = fragment.downloadedFileAdapter.boundHolders;
        if (holders != null) {
            holders.clear();
        }
        // The adapter is notified only when its app list exists.
        List<AppInfo> apps = fragment.downloadedFileAdapter.apps;
        if (apps != null) {
            apps.clear();
            fragment.downloadedFileAdapter.a.b();
        }
        fragment.textViewDownloadedValue.setText(fragment.activity.getString(R.string.calculating));
        fragment.checkBoxDownloadedAll.setChecked(false);
        fragment.checkBoxDownloadedAll.setEnabled(false);
    }

    @Override
    public void onResult(Object result) {
        @SuppressWarnings("unchecked")
        List<AppInfo> fileInfos = (List<AppInfo>) result;
        try {
            // A null or empty result shows a zero size and a collapsed header with its click
            // listener removed, so the empty section cannot be expanded.
            if (fileInfos == null || fileInfos.isEmpty()) {
                fragment.textViewDownloadedValue.setText(FileSizeFormatter.formatFileSize(fragment.activity, 0L));
                fragment.imageViewHeadDownloaded.setImageResource(R.drawable.ic_expand_more);
                fragment.imageViewHeadDownloaded.setTag(fragment.collapsedTag);
                fragment.imageViewHeadDownloaded.setOnClickListener(null);
            } else {
                for (AppInfo item : fileInfos) {
                    fragment.downloadedFileAdapter.addApp(item);
                }
            }
        } catch (Exception e) {
            // ignore
        }
        // Reached even when filling the list throws, so the finished-scan step always runs.
        JunkCleanerFragment.onScanTaskFinished(fragment);
        // SelectAllUnlockRunnable is posted 500 ms after the result is handled.
        new Handler().postDelayed(new SelectAllUnlockRunnable(this), 500L);
    }
}
