/* Stand-in for androidx.core.app.c_2, the obfuscated name of NotificationManagerCompat (AndroidX Core):
 * a(Context) is getEnabledListenerPackages. */
package androidx.core.app;

import android.content.Context;

import java.util.Set;

public final class c_2 {
    private c_2() {
    }

    /** getEnabledListenerPackages */
    public static Set<String> a(Context context) {
        return NotificationManagerCompat.getEnabledListenerPackages(context);
    }
}
