/*
 * Dialog button listener that only closes its dialog; it holds no state, so the one shared
 * INSTANCE can serve any dialog.
 */
package app.zenrorel.listeners;

import android.content.DialogInterface;

public final class DismissListener implements DialogInterface.OnClickListener {
    public static final DismissListener INSTANCE = new DismissListener();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
