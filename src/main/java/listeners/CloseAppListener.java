/*
 * Handles the exit dialog's confirm button: it closes the dialog, opens the thank-you screen and
 * finishes the main activity.
 */
package listeners;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.brinenex.phonebooster.zenrorel.MainActivity;
import com.brinenex.phonebooster.zenrorel.ThankYouActivity;

/**
 * Leaves the app from the exit dialog: the thank-you screen shows, and the main activity finishes.
 */
public class CloseAppListener implements View.OnClickListener {
    public final MainActivity activity;
    public final Dialog dialog;

    public CloseAppListener(MainActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // The dialog is dismissed before the activity finishes, so no dialog window is left
        // attached to a finished activity.
        dialog.dismiss();
        // The thank-you screen is started while the activity is still alive, and finish follows
        // right after.
        activity.startActivity(new Intent(activity, ThankYouActivity.class));
        activity.finish();
    }
}
