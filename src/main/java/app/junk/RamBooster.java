/*
 * Returns the second element of DeviceUtils.getMemoryInfo read before and after a boost. In
 * between, every installed package except this one is passed to ProcessKiller.forceStopPackage and
 * to killBackgroundProcesses, recent tasks are removed through reflection, and garbage collection
 * is requested before a 500 ms wait.
 */
package app.junk;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.brinenex.phonebooster.zenrorel.App;

import java.lang.reflect.Method;
import java.util.List;
import java.util.concurrent.Callable;

import logging.AppLog;
import ads.ProcessKiller;
import util.DeviceUtils;

public class RamBooster implements Callable<Long[]> {

    @Override
    public Long[] call() throws Exception {
        final long[] before = DeviceUtils.getMemoryInfo(App.getInstance());
        final Context context = App.getInstance();

        final PackageManager pm = context.getPackageManager();

        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);

        try {
            List<ApplicationInfo> packages = pm.getInstalledApplications(PackageManager.GET_META_DATA);
            // No system-app filter is applied, so every installed package except this one is
            // passed on.
            for (int i = 0; i < packages.size(); i++) {
                ApplicationInfo applicationInfo = packages.get(i);
                // This app's own package is skipped so that its own process isn't stopped.
                if (!context.getPackageName().equals(applicationInfo.packageName)) {
                    ProcessKiller.forceStopPackage(applicationInfo.packageName);
                    if (am != null) {
                        am.killBackgroundProcesses(applicationInfo.packageName);
                    }
                }
            }
        } catch (Exception ex) {
            AppLog.log(ex.toString());
        }

        if (am == null) {
            am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        }
        if (am != null) {
            try {
                // removeTask(int, int) is looked up by reflection; if it is absent or refused, the
                // exception is logged and no task is removed.
                Class<?> clazz = Class.forName("android.app.ActivityManager");
                Method removeTask =
                    clazz.getMethod("removeTask", int.class, int.class);
                removeTask.setAccessible(true);

                List<ActivityManager.RecentTaskInfo> tasks =
                    am.getRecentTasks(1000, ActivityManager.RECENT_IGNORE_UNAVAILABLE);
                // Starts at index 1, leaving the first entry of the list in place.
                for (int i = 1; i < tasks.size(); i++) {
                    try {
                        int id = tasks.get(i).persistentId;
                        removeTask.invoke(am, id, 0);

                    } catch (Exception exc) {
                        exc.printStackTrace();
                    }
                }
            } catch (Exception e) {
                AppLog.log(e.toString());
            }
        }
        System.runFinalization();
        Runtime.getRuntime().gc();
        System.gc();
        try {
            Thread.sleep(500);
        } catch (InterruptedException ignore) {
        }
        // The second reading comes after the collection requests and the 500 ms pause.
        final long[] after = DeviceUtils.getMemoryInfo(App.getInstance());

        // For example, readings of 1,000 and 1,400 in element 1 give {1000, 1400}; both raw values
        // go back to the caller.
        return new Long[] { before[1], after[1] };
    }
}
