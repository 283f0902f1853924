/*
 * Reads the app's own version code and name from the package manager, and falls back to 0 and an
 * empty name when the lookup fails.
 */
package rating;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * The installed version of the app.
 */
public class AppVersionInfo {
    public final long versionCode;
    public final String versionName;

    private AppVersionInfo(long versionCode, String versionName) {
        this.versionCode = versionCode;
        this.versionName = versionName;
    }

    public static AppVersionInfo of(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            // getLongVersionCode needs API 28; a null versionName becomes an empty string, so
            // callers never get null.
            return new AppVersionInfo(info.getLongVersionCode(), info.versionName == null ? "" : info.versionName);
        } catch (PackageManager.NameNotFoundException e) {
            return new AppVersionInfo(0L, "");
        }
    }
}
