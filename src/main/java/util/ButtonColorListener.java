/*
 * Recolors an AlertDialog's positive, negative and neutral buttons when the dialog appears; it is
 * registered as the dialog's show listener because the buttons exist only once the dialog has been
 * shown.
 */
package util;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;

import com.brinenex.phonebooster.zenrorel.R;

import androidx.core.content.ContextCompat;

/** Colors the positive, negative and neutral buttons once the dialog is shown. */
public final class ButtonColorListener implements DialogInterface.OnShowListener {
    public final AlertDialog dialog;
    public final Context context;

    public ButtonColorListener(AlertDialog dialog, Context context) {
        this.dialog = dialog;
        this.context = context;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        // Each lookup expects the dialog to define that button, since getButton returns null for a
        // button the dialog was built without.
        Button buttonPositive = this.dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        buttonPositive.setTextColor(ContextCompat.getColor(this.context, R.color.gmc_color_blue_800));
        Button buttonNegative = this.dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
        buttonNegative.setTextColor(ContextCompat.getColor(this.context, R.color.gmc_color_orange_800));
        Button buttonNeutral = this.dialog.getButton(DialogInterface.BUTTON_NEUTRAL);
        buttonNeutral.setTextColor(ContextCompat.getColor(this.context, R.color.gmc_color_grey_900));
    }
}
