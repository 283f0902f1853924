package binding;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

/**
 * A click listener that takes one click at a time: clicks that arrive before the main looper has run
 * again are dropped.
 */
public abstract class ClickListener implements View.OnClickListener {
    static boolean enabled = true;
    private static final Runnable ENABLE_AGAIN = () -> enabled = true;
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    @Override
    public final void onClick(View v) {
        if (enabled) {
            enabled = false;
            MAIN.post(ENABLE_AGAIN);
            doClick(v);
        }
    }

    public abstract void doClick(View v);
}
