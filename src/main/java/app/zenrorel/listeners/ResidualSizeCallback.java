/*
 * Shows the residual-file size from a background scan. onStart puts a calculating label in place,
 * and onResult shows the size and adds it to the fragment's shared junk total. It then reports the
 * task as finished.
 */
package app.zenrorel.listeners;

import app.junk.AsyncRunner;
import com.brinenex.phonebooster.zenrorel.R;
import com.brinenex.phonebooster.zenrorel.fragment.JunkCleanerFragment;
import util.FileSizeFormatter;

public class ResidualSizeCallback implements AsyncRunner.Callback {
    public final JunkCleanerFragment fragment;

    public ResidualSizeCallback(JunkCleanerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onStart() {
        fragment.textViewResidualFileValue.setText(fragment.activity.getString(R.string.calculating));
    }

    @Override
    public void onResult(Object result) {
        Long residual = (Long) result;

        try {
            fragment.textViewResidualFileValue.setText(FileSizeFormatter.formatFileSize(this.fragment.activity, residual));
            synchronized (fragment.cacheSize) {
                // The residual size is added to whatever other scans have already put into
                // cacheSize: 30 MB counted so far plus 12 MB gives 42 MB.
                fragment.cacheSize = fragment.cacheSize + residual;
                fragment.textViewTotalJunkCacheSize.setText(FileSizeFormatter.formatFileSize(fragment.activity, fragment.cacheSize));
            }
        } catch (Exception e) {
            // ignore
        }

        JunkCleanerFragment.onScanTaskFinished(fragment);
    }
}
