/*
 * Handles a permission dialog button: it sets a flag on the activity and then starts either the
 * storage permission request or the usage access screen.
 */
package listeners;

import android.view.View;

import com.brinenex.phonebooster.zenrorel.MainActivity;

import util.DeviceUtils;

/**
 * The permission dialog's buttons: 0 asks for storage access, 1 opens the usage access settings, 2 asks for
 * whichever of the two is still missing. Each marks the grant attempt so onResume can follow it up.
 */
public class GrantAccessListener implements View.OnClickListener {
    public final MainActivity activity;
    public final int which;

    public GrantAccessListener(MainActivity activity, int which) {
        this.activity = activity;
        this.which = which;
    }

    @Override
    public void onClick(View view) {
        // The flag is set before the request, because both paths leave the activity and onResume
        // checks the flag when the user returns.
        activity.permissionRequestPending = true;
        // Only 0, or 2 while storage access is missing, chooses storage. For example, 2 with
        // storage already granted goes to usage access, and so do 1 and any other value.
        boolean storage = which == 0 || (which == 2 && !DeviceUtils.hasStoragePermission(activity));
        if (storage) {
            // The code 1006 comes back with the permission result, which lets the activity match
            // the answer to this request.
            DeviceUtils.requestStoragePermission(activity, 1006);
        } else {
            DeviceUtils.requestUsageAccess(activity);
        }
    }
}
