/*
 * Builds and shows dialogs and toasts: a fullscreen untitled dialog from a layout, a
 * non-cancelable confirm dialog with a bold custom title and recolored buttons, and an AlertDialog
 * wrapping an inflated view. The two factory methods return their dialog without showing it, while
 * showConfirmDialog and showToast display right away.
 */
package util;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.brinenex.phonebooster.zenrorel.R;

import androidx.core.content.ContextCompat;

public class DialogUtil {

    public static android.app.Dialog createFullscreenDialog(Context context, int layoutId, boolean cancelable) {
        android.app.Dialog dialog = new android.app.Dialog(context, android.R.style.Theme_Light_NoTitleBar_Fullscreen);
        dialog.setCancelable(cancelable);
        dialog.setContentView(layoutId);
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        dialog.getWindow().setAttributes(lp);
        return dialog;
    }

    public static void showConfirmDialog(Context context, int titleResId, int messageResId, int posBtn, int negBtn, DialogInterface.OnClickListener positiveListener, DialogInterface.OnClickListener negativeListener) {
        String titleStr = context.getString(titleResId);
        String messageStr = context.getString(messageResId);
        String posStr = context.getString(posBtn);
        String negStr = context.getString(negBtn);
        // Padding is converted from dp to pixels, so the 24dp sides and top and the 8dp bottom
        // keep the same physical size at any screen density.
        int fullPadding = DimensionUtils.dpToPx(context, 24);
        int bottomPadding = DimensionUtils.dpToPx(context, 8);
        // Bold custom title view.
        TextView titleView = new TextView(context);
        titleView.setText(titleStr);
        titleView.setTextColor(ContextCompat.getColor(context, R.color.colorText));
        titleView.setTypeface(Typeface.DEFAULT_BOLD);
        // COMPLEX_UNIT_SP makes the title follow the user's font scale.
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f);
        titleView.setPadding(fullPadding, fullPadding, fullPadding, bottomPadding);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // With setCancelable(false) neither back nor an outside tap dismisses the dialog, so the
        // user has to pick one of the two buttons.
        builder.setPositiveButton(posStr, positiveListener)
                .setNegativeButton(negStr, negativeListener)
                .setMessage(messageStr)
                .setCustomTitle(titleView).setCancelable(false);
        AlertDialog dialog = builder.create();
        // The listener is attached before show so that its onShow runs once the buttons exist.
        dialog.setOnShowListener(new ButtonColorListener(dialog, context));
        dialog.show();
    }

    public static void showToast(Context context, String title) {
        Toast.makeText(context, title, Toast.LENGTH_SHORT).show();
    }

    public static AlertDialog inflateDialog(Context context, int layoutId, boolean cancelable) {
        AlertDialog dialog = new AlertDialog.Builder(context).create();
        // Inflating with a null root drops the layout root's own layout params, so the dialog
        // decides how the view is sized.
        View view = LayoutInflater.from(context).inflate(layoutId, null);
        dialog.setView(view);
        dialog.setCancelable(cancelable);
        return dialog;
    }
}
