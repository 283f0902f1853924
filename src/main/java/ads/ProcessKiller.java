/*
 * Kills a package's background processes through the system ActivityManager, using the application
 * context from App.getInstance so no activity is needed.
 */
package ads;

import android.app.ActivityManager;
import android.content.Context;

import com.brinenex.phonebooster.zenrorel.App;

/**
 * Stops a package's processes as far as an app may: the platform's force-stop is hidden from apps,
 * so this asks ActivityManager to kill the package's background processes
 * (KILL_BACKGROUND_PROCESSES).
 */
public final class ProcessKiller {
    public static void forceStopPackage(String packageName) {
        ActivityManager am = (ActivityManager) App.getInstance().getSystemService(Context.ACTIVITY_SERVICE);
        am.killBackgroundProcesses(packageName);
    }
}
