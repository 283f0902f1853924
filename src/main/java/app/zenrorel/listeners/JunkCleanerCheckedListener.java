/*
 * Fans one select-all box out to the adapter of its section. That adapter's rows then fire their
 * own checked events, which update the size totals.
 */
package app.zenrorel.listeners;

import android.widget.CompoundButton;

import com.brinenex.phonebooster.zenrorel.fragment.JunkCleanerFragment;

/**
 * A section's select-all box: ticks or unticks every row of the APK list (section 0) or of the
 * downloaded list (section 1). Each row that changes reports its own size change.
 */
public final class JunkCleanerCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final JunkCleanerFragment fragment;
    public final int section;

    public JunkCleanerCheckedListener(JunkCleanerFragment fragment, int section) {
        this.fragment = fragment;
        this.section = section;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        if (section == 0) {
            fragment.apkFileAdapter.setAllChecked(checked);
        } else {
            // Any section other than 0 goes to the downloaded adapter.
            fragment.downloadedFileAdapter.setAllChecked(checked);
        }
    }
}
