/*
 * Holds one section's select-all CheckBox, taken from the fragment of either the APK callback or
 * the downloaded-files callback, and when run enables it and then checks it.
 */
package app.junk;

import android.widget.CheckBox;

import app.zenrorel.listeners.ApkCleanCallback;
import app.zenrorel.listeners.DownloadedCleanCallback;

/**
 * Runs after a file scan's rows are bound: unlocks the section's select-all box and ticks it, so
 * every row found is selected and counted.
 */
public final class SelectAllUnlockRunnable implements Runnable {
    public final CheckBox selectAll;

    public SelectAllUnlockRunnable(ApkCleanCallback callback) {
        // The box is read from the fragment when the runnable is made, so the fragment's views
        // must already exist at that point.
        this.selectAll = callback.fragment.checkBoxApkAll;
    }

    public SelectAllUnlockRunnable(DownloadedCleanCallback callback) {
        this.selectAll = callback.fragment.checkBoxDownloadedAll;
    }

    @Override
    public void run() {
        selectAll.setEnabled(true);
        selectAll.setChecked(true);
    }
}
