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
 * Scan callback for the APK list. onStart empties the list and locks the select-all box;
 * onResult fills the list, or collapses the section when nothing was found.
 */
public class ApkCleanCallback implements AsyncRunner.Callback {
    public final JunkCleanerFragment fragment;

    public ApkCleanCallback(JunkCleanerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onStart() {
        // Clear the adapter's existing data before the new scan
        List<FileListAdapter.FileFileViewHolder> holders = fragment.apkFileAdapter.boundHolders;
        if (holders != null) {
            holders.clear();
        }
        // The adapter is notified only when its app list exists.
        List<AppInfo> apps = fragment.apkFileAdapter.apps;
        if (apps != null) {
            apps.clear();
            fragment.apkFileAdapter.a.b();
        }
        fragment.textViewApkFileValue.setText(fragment.activity.getString(R.string.calculating));
        fragment.checkBoxApkAll.setChecked(false);
        fragment.checkBoxApkAll.setEnabled(false);
    }

    @Override
    public void onResult(Object result) {
        @SuppressWarnings("unchecked")
        List<AppInfo> files = (List<AppInfo>) result;
        try {
            // A null or empty result shows a zero size and a collapsed header with no click
            // listener, so an empty section cannot be expanded.
            if (files == null || files.isEmpty()) {
                fragment.textViewApkFileValue.setText(FileSizeFormatter.formatFileSize(this.fragment.activity, 0L));
                fragment.imageViewHeadApkFile.setImageResource(R.drawable.ic_expand_more);
                fragment.imageViewHeadApkFile.setTag(fragment.collapsedTag);
                fragment.imageViewHeadApkFile.setOnClickListener(null);
            } else {
                for (AppInfo item : files) {
                    fragment.apkFileAdapter.addApp(item);
                }
            }
        } catch (Exception e) {
            // ignore
        }
        // Reached even when filling the list throws, so the finished-scan step is never skipped.
        JunkCleanerFragment.onScanTaskFinished(fragment);
        // SelectAllUnlockRunnable is posted 500 ms after the result is handled.
        new Handler().postDelayed(new SelectAllUnlockRunnable(this), 500L);
    }
}
