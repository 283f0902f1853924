package app.zenrorel.listeners;

import android.content.DialogInterface;

import com.brinenex.phonebooster.zenrorel.MainActivity;

import util.DeviceUtils;

/**
 * The confirm dialog's Yes: opens the notification-listener settings.
 */
public class NotificationAccessListener implements DialogInterface.OnClickListener {
    public MainActivity activity;

    public NotificationAccessListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        DeviceUtils.requestNotificationAccess(activity);
    }
}
