/*
 * Picks its target from the constructor that was used. The activity constructor leaves fragment
 * null, so the tap asks for notification access. The fragment constructor sends the user to the
 * write-settings screen for this package.
 */
package app.zenrorel.listeners;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.brinenex.phonebooster.zenrorel.MainActivity;
import com.brinenex.phonebooster.zenrorel.fragment.MainFragment;

import util.DeviceUtils;

/**
 * The confirm dialog's Yes: opens the notification-listener settings. From the home screen it
 * opens the write-settings access screen instead; kind 0 (auto-rotate) comes back as request 301
 * and kind 1 (brightness) as 302.
 */
public class OpenAccessSettingsListener implements DialogInterface.OnClickListener {
    public MainActivity activity;
    public MainFragment fragment;
    public int kind;

    public OpenAccessSettingsListener(MainActivity activity) {
        this.activity = activity;
    }

    public OpenAccessSettingsListener(MainFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // fragment is the field tested, not activity, because the fragment constructor leaves
        // activity null.
        if (fragment == null) {
            DeviceUtils.requestNotificationAccess(activity);
        } else {
            // The package URI opens the page for this app only.
            Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS,
                    Uri.parse("package:" + fragment.activity.getPackageName()));
            // The result comes back to the fragment's onActivityResult; any kind other than 0
            // gives 302.
            fragment.startActivityForResult(intent, kind == 0 ? 301 : 302);
        }
    }
}
