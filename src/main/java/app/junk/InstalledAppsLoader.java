/*
 * Lists installed packages as AppInfo with their label, icon and last update time, leaving out
 * system packages and this app. Before API 23 no permission is checked; from API 23 on the list is
 * filled only when DeviceUtils reports usage-stats access, and otherwise it comes back empty.
 */
package app.junk;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import model.AppInfo;
import util.DeviceUtils;

public class InstalledAppsLoader implements Callable {
    public final PackageManager packageManager;
    public final Context context;

    public InstalledAppsLoader(Context context, boolean useDefaultIcon) {
        this.context = context;
        packageManager = context.getPackageManager();
    }

    @Override
    public Object call() throws Exception {
        List<AppInfo> appList = new ArrayList<>();

        final boolean hasAppUsagePermission =
            Build.VERSION.SDK_INT < Build.VERSION_CODES.M || DeviceUtils.hasUsageStatsPermission(context);
        if (hasAppUsagePermission) {
            List<PackageInfo> packages = packageManager.getInstalledPackages(PackageManager.GET_META_DATA);

            // Each package has its own try, so one failing package (uninstalled meanwhile) is
            // skipped and the rest are still listed.
            for (PackageInfo packageInfo : packages) {
                boolean systemApp = DeviceUtils.isSystemPackage(packageInfo);
                // Because system packages are skipped here, the systemApp value passed to AppInfo
                // below is false for every added entry.
                if (context.getPackageName().equals(packageInfo.packageName) || (systemApp)) {
                    continue;
                }

                try {
                    // The three sizes are zero and the path and MIME type are null, since only
                    // package data is gathered.
                    appList.add(new AppInfo(
                        packageInfo.packageName,
                        packageManager.getApplicationLabel(packageInfo.applicationInfo).toString(),
                        packageManager.getApplicationIcon(packageInfo.packageName),
                        0L, 0L, 0L, null, new Date(packageInfo.lastUpdateTime), null,
                        systemApp));
                } catch (Exception ignored) {
                }
            }
        }

        return appList;
    }
}
