/*
 * Maps a section number to the list and header arrow it folds. The fragment's toggleListVisibility
 * does the folding, so this listener only picks the pair.
 */
package app.zenrorel.listeners;

import android.view.View;

import com.brinenex.phonebooster.zenrorel.fragment.JunkCleanerFragment;

/**
 * Folds or unfolds one junk cleaner section when its header arrow is tapped. Section 0 is the APK
 * list, 1 the downloaded files and 2 the system cache.
 */
public final class HeadToggleListener implements View.OnClickListener {
    public final JunkCleanerFragment fragment;
    public final int section;

    public HeadToggleListener(JunkCleanerFragment fragment, int section) {
        this.fragment = fragment;
        this.section = section;
    }

    @Override
    public void onClick(View view) {
        switch (section) {
            case 0:
                fragment.toggleListVisibility(fragment.recyclerViewApkFile, fragment.imageViewHeadApkFile);
                break;
            case 1:
                fragment.toggleListVisibility(fragment.recyclerViewDownloadedFile, fragment.imageViewHeadDownloaded);
                break;
            // Any section other than 0 and 1 lands here, so an unknown number toggles the system
            // cache list.
            default:
                fragment.toggleListVisibility(fragment.recyclerViewCacheApp, fragment.imageViewHeadSystemCache);
        }
    }
}
