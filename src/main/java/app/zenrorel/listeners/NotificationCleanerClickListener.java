/*
 * One class serves both prompt buttons; the action given at construction picks what the shared
 * onClick does.
 */
package app.zenrorel.listeners;

import android.content.DialogInterface;

import com.brinenex.phonebooster.zenrorel.fragment.NotificationCleanerFragment;

import util.DeviceUtils;

/**
 * Buttons of the notification-access prompt: action 0 opens the notification-listener settings,
 * action 1 closes the prompt.
 */
public final class NotificationCleanerClickListener implements DialogInterface.OnClickListener {
    public final NotificationCleanerFragment fragment;
    public final int action;

    public NotificationCleanerClickListener(NotificationCleanerFragment fragment, int action) {
        this.fragment = fragment;
        this.action = action;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Any action other than 0 counts as close.
        if (action == 0) {
            // This branch leaves the dialog as it is; only the other branch calls dismiss.
            DeviceUtils.requestNotificationAccess(fragment.activity);
        } else {
            dialog.dismiss();
        }
    }
}
