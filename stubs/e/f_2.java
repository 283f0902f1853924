/* Stand-in for androidx.activity.OnBackPressedCallback (obfuscated e.f_2): a() handles Back, b() removes the
 * callback from its dispatcher. */
package e;

import androidx.activity.OnBackPressedDispatcher;

public abstract class f_2 {
    public boolean enabled;
    public OnBackPressedDispatcher dispatcher;

    public f_2(boolean enabled) {
        this.enabled = enabled;
    }

    public abstract void a();

    public void b() {
        if (dispatcher != null) dispatcher.callbacks.remove(this);
        dispatcher = null;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
