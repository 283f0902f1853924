package listeners;

import android.content.DialogInterface;

/**
 * Closes a confirm dialog without doing anything else.
 */
public final class ExitDialogListener implements DialogInterface.OnClickListener {
    public static final ExitDialogListener INSTANCE = new ExitDialogListener();

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
