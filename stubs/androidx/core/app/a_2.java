/* Stand-in for androidx.core.app.ActivityCompat (AndroidX core, obfuscated as a_2; served only as an AAR):
 * d_2 is its API 28 helper, whose a(Activity, int) is requireViewById. */
package androidx.core.app;

import android.app.Activity;

public class a_2 {

    public static class d_2 {
        /** requireViewById: the view with this id, or IllegalArgumentException when there is none. */
        @SuppressWarnings("unchecked")
        public static <T> T a(Activity activity, int id) {
            return (T) activity.requireViewById(id);
        }
    }
}
