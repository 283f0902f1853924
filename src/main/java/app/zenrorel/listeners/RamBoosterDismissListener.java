/*
 * Registered as a dialog's dismiss listener, it looks up the effect layout in the closing dialog
 * and stops its animation.
 */
package app.zenrorel.listeners;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;

import com.brinenex.phonebooster.zenrorel.R;

/**
 * Stateless, so one INSTANCE serves every RAM boost dialog: when a dialog closes, the effect's
 * animation stops with it.
 */
public final class RamBoosterDismissListener implements DialogInterface.OnDismissListener {
    public static final RamBoosterDismissListener INSTANCE = new RamBoosterDismissListener();

    @Override
    public void onDismiss(DialogInterface dialog) {
        // The cast requires the DialogInterface passed in to be a Dialog.
        View effect = ((Dialog) dialog).findViewById(R.id.constraintLayoutEffect);
        // A dialog without that view is passed over, so the shared instance also copes with other
        // dialogs.
        if (effect != null) {
            effect.clearAnimation();
        }
    }
}
