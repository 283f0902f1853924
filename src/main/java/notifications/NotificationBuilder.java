/*
 * Collects notification settings in a plain Notification and a few fields, then build() copies
 * them onto a Notification.Builder. The channel constructor is used only on Android O and later,
 * where it exists. Flags are kept aside and ORed onto the built notification afterwards.
 */
package notifications;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Build;

/**
 * Builds a notification on a channel. The caller sets the icon, content view and flags on
 * {@link #notification} and the tap intent, priority and visibility on the builder.
 */
public class NotificationBuilder {
    public final Context context;
    public final String channelId;
    public final Notification notification = new Notification();
    public PendingIntent contentIntent;
    public int priority;
    public int visibility;

    public NotificationBuilder(Context context, String channelId) {
        this.context = context;
        this.channelId = channelId;
        // The timestamp is fixed when the builder is constructed, not when build() is called.
        notification.when = System.currentTimeMillis();
    }

    public void setFlag(int mask, boolean value) {
        if (value) {
            notification.flags |= mask;
        } else {
            // This clears only the bits in mask and leaves the others set.
            notification.flags &= ~mask;
        }
    }

    @SuppressWarnings("deprecation")
    public Notification build() {
        // Before O there is no channel, so channelId is ignored there.
        Notification.Builder builder = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? new Notification.Builder(context, channelId) : new Notification.Builder(context);
        builder.setWhen(notification.when)
                .setSmallIcon(notification.icon)
                .setContent(notification.contentView)
                .setContentIntent(contentIntent)
                .setPriority(priority)
                .setVisibility(visibility);
        Notification built = builder.build();
        // The OR keeps any flags the builder set itself and adds every bit the caller set through
        // setFlag.
        built.flags |= notification.flags;
        return built;
    }
}
