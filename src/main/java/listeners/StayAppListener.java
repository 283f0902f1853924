/*
 * Handles a dialog's stay button: it only dismisses the dialog.
 */
package listeners;

import android.app.Dialog;
import android.view.View;

/**
 * Closes the dialog and stays where the user is.
 */
public class StayAppListener implements View.OnClickListener {
    public final Dialog dialog;
    public final int which;

    public StayAppListener(Dialog dialog, int which) {
        this.dialog = dialog;
        this.which = which;
    }

    @Override
    public void onClick(View view) {
        // Only the dialog is closed; which is not read, and the activity is left as it is.
        dialog.dismiss();
    }
}
