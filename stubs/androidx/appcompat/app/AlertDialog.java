/* Stand-in for androidx.appcompat.app.AlertDialog and its Builder, handed on to the platform's AlertDialog. */
package androidx.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

/**
 * Extends the platform AlertDialog, whereas the AppCompat class extends AppCompatDialog and is
 * styled by the AppCompat theme.
 */
public class AlertDialog extends android.app.AlertDialog {
    protected AlertDialog(Context context) {
        super(context);
    }

    public static class Builder {
        private final Context context;
        private CharSequence title, message, positive, negative, neutral;
        private DialogInterface.OnClickListener positiveListener, negativeListener, neutralListener;
        private View customTitle, view;
        private boolean cancelable = true;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(CharSequence title) { this.title = title; return this; }
        public Builder setTitle(int titleId) { return setTitle(context.getText(titleId)); }
        public Builder setMessage(CharSequence message) { this.message = message; return this; }
        public Builder setMessage(int messageId) { return setMessage(context.getText(messageId)); }
        public Builder setCustomTitle(View customTitle) { this.customTitle = customTitle; return this; }
        public Builder setView(View view) { this.view = view; return this; }
        public Builder setCancelable(boolean cancelable) { this.cancelable = cancelable; return this; }
        public Builder setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
            positive = text; positiveListener = listener; return this;
        }
        public Builder setPositiveButton(int textId, DialogInterface.OnClickListener listener) {
            return setPositiveButton(context.getText(textId), listener);
        }
        public Builder setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
            negative = text; negativeListener = listener; return this;
        }
        public Builder setNegativeButton(int textId, DialogInterface.OnClickListener listener) {
            return setNegativeButton(context.getText(textId), listener);
        }
        public Builder setNeutralButton(CharSequence text, DialogInterface.OnClickListener listener) {
            neutral = text; neutralListener = listener; return this;
        }
        public Builder setNeutralButton(int textId, DialogInterface.OnClickListener listener) {
            return setNeutralButton(context.getText(textId), listener);
        }

        /**
         * Builds with the default dialog theme; the AppCompat builder can also take a theme id and
         * resolves a dialog theme.
         */
        public AlertDialog create() {
            AlertDialog dialog = new AlertDialog(context);
            if (title != null) dialog.setTitle(title);
            // Title and custom title are both applied when both are set; the AppCompat builder
            // uses the custom title in place of the plain one.
            if (customTitle != null) dialog.setCustomTitle(customTitle);
            if (message != null) dialog.setMessage(message);
            if (view != null) dialog.setView(view);
            if (positive != null) dialog.setButton(BUTTON_POSITIVE, positive, positiveListener);
            if (negative != null) dialog.setButton(BUTTON_NEGATIVE, negative, negativeListener);
            if (neutral != null) dialog.setButton(BUTTON_NEUTRAL, neutral, neutralListener);
            // AppCompat's create also turns on cancel on touch outside and sets the cancel,
            // dismiss and key listeners when the dialog is cancelable; here only the cancelable
            // flag is set.
            dialog.setCancelable(cancelable);
            return dialog;
        }

        public AlertDialog show() {
            AlertDialog dialog = create();
            dialog.show();
            return dialog;
        }
    }
}
