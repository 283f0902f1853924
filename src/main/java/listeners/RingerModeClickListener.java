/*
 * Handles the allow button of the Do Not Disturb dialog by opening the notification policy access
 * settings for a result.
 */
package listeners;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

import com.brinenex.phonebooster.zenrorel.fragment.MainFragment;

/**
 * Allow on the Do Not Disturb dialog: opens the access settings with the wanted ringer mode as the
 * request code, so the mode is set once the user comes back.
 */
public final class RingerModeClickListener implements DialogInterface.OnClickListener {
    public final MainFragment fragment;
    public final int mode;

    public RingerModeClickListener(MainFragment fragment, int mode) {
        this.fragment = fragment;
        this.mode = mode;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The request code carries the wanted ringer mode, so the fragment's result handler can
        // read the mode back from it. The dialog and button arguments are ignored.
        fragment.startActivityForResult(new Intent(Settings.ACTION_NOTIFICATION_POLICY_ACCESS_SETTINGS), mode);
    }
}
