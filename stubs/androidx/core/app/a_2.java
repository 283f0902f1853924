/* Stand-in for androidx.core.app.ActivityCompat (obfuscated a_2); d_2.a is requireViewById on API 28+. */
package androidx.core.app;

import android.app.Activity;

public final class a_2 {
    private a_2() {
    }

    public static final class d_2 {
        private d_2() {
        }

        public static <T extends android.view.View> T a(Activity activity, int id) {
            return activity.requireViewById(id);
        }
    }
}
