/*
 * Subclasses put their action in doClick. The final onClick gates it, so a burst of taps runs it
 * once.
 */
package binding;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

/**
 * A click listener that takes one click at a time: further clicks on it that arrive before the main
 * looper has run again are dropped.
 */
public abstract class ClickListener implements View.OnClickListener {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private boolean enabled = true;
    private final Runnable enableAgain = () -> enabled = true;

    @Override
    public final void onClick(View v) {
        if (enabled) {
            enabled = false;
            // Re-enabling is queued on the main looper, so clicks handled in the same pass are
            // dropped and later ones work again.
            MAIN.post(enableAgain);
            doClick(v);
        }
    }

    public abstract void doClick(View v);
}
