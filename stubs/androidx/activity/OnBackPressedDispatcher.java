/* Stand-in for androidx.activity.OnBackPressedDispatcher: the newest enabled callback handles Back; with none,
 * the activity's default (finish) runs. */
package androidx.activity;

import java.util.ArrayList;
import java.util.List;

import e.f_2;

public class OnBackPressedDispatcher {
    public final List<f_2> callbacks = new ArrayList<>();
    private final Runnable fallback;

    public OnBackPressedDispatcher(Runnable fallback) {
        this.fallback = fallback;
    }

    public void addCallback(f_2 callback) {
        callbacks.add(callback);
        callback.dispatcher = this;
    }

    public void onBackPressed() {
        for (int i = callbacks.size() - 1; i >= 0; i--) {
            f_2 callback = callbacks.get(i);
            if (callback.enabled) {
                callback.a();
                return;
            }
        }
        fallback.run();
    }
}
