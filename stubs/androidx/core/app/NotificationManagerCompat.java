/* Stand-in for androidx.core.app.NotificationManagerCompat: the enabled notification-listener packages are read
 * from the secure setting the system keeps them in. */
package androidx.core.app;

import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.provider.Settings;

import java.util.HashSet;
import java.util.Set;

public final class NotificationManagerCompat {
    private final NotificationManager manager;

    private NotificationManagerCompat(Context context) {
        manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    public static NotificationManagerCompat from(Context context) {
        return new NotificationManagerCompat(context);
    }

    public boolean areNotificationsEnabled() {
        return manager.areNotificationsEnabled();
    }

    public static Set<String> getEnabledListenerPackages(Context context) {
        Set<String> packages = new HashSet<>();
        String enabled = Settings.Secure.getString(context.getContentResolver(), "enabled_notification_listeners");
        if (enabled != null) {
            for (String component : enabled.split(":")) {
                ComponentName name = ComponentName.unflattenFromString(component);
                if (name != null) packages.add(name.getPackageName());
            }
        }
        return packages;
    }
}
