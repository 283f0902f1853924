/*
 * Needs the outer bar's width, which getWidth reports only after layout and as 0 before it. It
 * then writes the inner view's width directly into its layout params.
 */
package app.zenrorel.listeners;

import android.view.ViewGroup;

import com.brinenex.phonebooster.zenrorel.fragment.JunkCleanerFragment;

/**
 * Sizes the used part of the storage bar to the used percentage of the bar's full width, once the
 * bar has been laid out.
 */
public final class UsedStorageBarRunnable implements Runnable {
    public final JunkCleanerFragment fragment;
    public final float usedPercent;

    public UsedStorageBarRunnable(JunkCleanerFragment fragment, float usedPercent) {
        this.fragment = fragment;
        this.usedPercent = usedPercent;
    }

    @Override
    public void run() {
        ViewGroup.LayoutParams params = fragment.viewStorageUsed.getLayoutParams();
        // A NaN percentage (no storage) gives an empty bar.
        params.width = (int) (fragment.linearLayoutUsedPartList.getWidth() * usedPercent / 100f);
        // Setting the params again requests a new layout with the new width.
        fragment.viewStorageUsed.setLayoutParams(params);
    }
}
