/*
 * Handles the Done tap of a cleaning dialog for both the junk cleaner and the RAM booster. The
 * constructor that is chosen fixes kind, and onClick later uses kind to cast owner back to the
 * right type.
 */
package app.zenrorel.listeners;

import android.app.Dialog;
import android.view.View;

import com.brinenex.phonebooster.zenrorel.fragment.JunkCleanerFragment;

/**
 * The Done button of a cleaning dialog: gives the screen back its system bars and closes the
 * dialog. After a junk clean (kind 0) the junk cleaner scans again, so it shows what is left;
 * after a RAM boost (kind 1) the RAM booster shows its memory again.
 */
public final class DialogButtonClickListener implements View.OnClickListener {
    /**
     * 0 when built for the junk cleaner and 1 for the RAM booster; it decides which cast onClick
     * applies to owner.
     */
    public final int kind;
    public final Object owner;
    public final View decorView;
    public final Dialog dialog;

    public DialogButtonClickListener(JunkCleanerFragment fragment, View decorView, Dialog dialog) {
        this.kind = 0;
        this.owner = fragment;
        this.decorView = decorView;
        this.dialog = dialog;
    }

    public DialogButtonClickListener(RamBoosterCallback callback, View decorView, Dialog dialog) {
        this.kind = 1;
        this.owner = callback;
        this.decorView = decorView;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // The bars are restored before the dialog closes, so the refresh below runs on a screen
        // that shows them again.
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
        dialog.dismiss();
        if (kind == 0) {
            ((JunkCleanerFragment) owner).loadJunkData();
        } else {
            ((RamBoosterCallback) owner).fragment.updateMemoryInfo();
        }
    }
}
