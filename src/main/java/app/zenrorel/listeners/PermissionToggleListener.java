/*
 * Asks for a permission when a settings switch is turned on, choosing the permission by kind: 0
 * for storage, 1 for usage access and any other value for notification access. Turning a switch
 * off does nothing, and so does turning it on when access is already granted.
 */
package app.zenrorel.listeners;

import android.widget.CompoundButton;

import androidx.core.app.NotificationManagerCompat;

import com.brinenex.phonebooster.zenrorel.fragment.SettingFragment;
import util.DeviceUtils;

public final class PermissionToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final int kind;
    public final SettingFragment fragment;

    public PermissionToggleListener(SettingFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean enabled) {
        switch (kind) {
            case 0:
                // Only the on state can trigger a request, and the check stops the request from
                // appearing again once the permission is held.
                if (enabled && !DeviceUtils.hasStoragePermission(this.fragment.activity)) {
                    DeviceUtils.requestStoragePermission(this.fragment.activity, 1006);
                }
                break;
            case 1:
                if (enabled && !DeviceUtils.hasUsageStatsPermission(this.fragment.activity)) {
                    DeviceUtils.requestUsageAccess(this.fragment.activity);
                }
                break;
            default:
                // Ask for notification access only if this app is not yet an enabled listener
                if (enabled && !NotificationManagerCompat.getEnabledListenerPackages(this.fragment.activity.getApplicationContext())
                        .contains("com.brinenex.phonebooster.zenrorel")) {
                    DeviceUtils.requestNotificationAccess(this.fragment.activity);
                }
                break;
        }
    }
}
