package app.zenrorel.listeners;

import android.app.Dialog;
import android.view.View;

import com.brinenex.phonebooster.zenrorel.fragment.JunkCleanerFragment;

/**
 * The Done button of a cleaning dialog: gives the screen back its system bars, closes the dialog
 * and scans the junk cleaner again, so it shows what is left.
 */
public final class DialogButtonClickListener implements View.OnClickListener {
    public final Object owner;
    public final View decorView;
    public final Dialog dialog;

    public DialogButtonClickListener(JunkCleanerFragment fragment, View decorView, Dialog dialog) {
        this.owner = fragment;
        this.decorView = decorView;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
        dialog.dismiss();
        ((JunkCleanerFragment) owner).loadJunkData();
    }
}
