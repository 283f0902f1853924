/*
 * Builds the package list, sets pendingCount and finished under lock, and then requests each
 * package's stats. On Android O and later it reads StorageStatsManager on this thread and passes
 * the numbers to the observer at once. On older releases it calls getPackageSizeInfo by
 * reflection, and that answer arrives later on another thread. call then polls finished for up to
 * ten seconds and returns a sorted copy of apps taken under lock; apps, pendingCount and finished
 * are shared with the observer.
 */
package app.junk;

import android.app.usage.StorageStats;
import android.app.usage.StorageStatsManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageStats;
import android.os.Build;
import android.os.Process;
import android.os.storage.StorageManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import logging.AppLog;
import model.AppInfo;
import android.content.pm.IPackageStatsObserver;
import util.DeviceUtils;

/**
 * Reads the code, data and cache sizes of each package and returns them as AppInfo, sorted by
 * name. With no packages given it scans the installed non-system apps other than this one. Each
 * package's stats reach a StatsObserver, which counts pendingCount down and sets finished.
 */
public class AppCacheScanTask implements Callable {
    /**
     * Guards apps and pendingCount, which the observer changes from whichever thread delivers the
     * stats.
     */
    public final Object lock = new Object();
    public Integer pendingCount = 0;
    /**
     * volatile so the polling loop in call sees the observer's write without taking the lock.
     */
    public volatile boolean finished;
    public final Context context;
    public final List<PackageInfo> packages;
    // When true an app's size includes its cache.
    public final boolean includeCache;
    /**
     * Filled by onStatsReceived, and read only through a copy made under lock.
     */
    public final List<AppInfo> apps = new ArrayList<>();

    public AppCacheScanTask(Context context, List<PackageInfo> packages, boolean includeCache) {
        this.context = context;
        this.packages = packages;
        this.includeCache = includeCache;
    }

    /** Adds the package to the task's list when its stats were read. Called under task.lock. */
    public static void onStatsReceived(AppCacheScanTask task, PackageStats stats, boolean succeeded, PackageInfo info, boolean includeCache) {
        // Failed or missing stats add no row, so an unreadable package is left out of the result
        // instead of showing zero sizes.
        if (!succeeded || stats == null) return;
        PackageManager pm = task.context.getPackageManager();
        try {
            // Example: code 40 MB, data 10 MB and cache 5 MB give a size of 55 MB with
            // includeCache and 50 MB without; the cache size is stored separately in both cases.
            long size = stats.codeSize + stats.dataSize + (includeCache ? stats.cacheSize : 0L);
            task.apps.add(new AppInfo(info.packageName, pm.getApplicationLabel(info.applicationInfo).toString(),
                pm.getApplicationIcon(info.applicationInfo), stats.cacheSize, stats.dataSize, size, null,
                new Date(info.lastUpdateTime), null, DeviceUtils.isSystemPackage(info)));
        } catch (Exception e) {
            // Any failure while building the row is logged and that package is skipped, so one bad
            // package does not end the scan.
            AppLog.log("onStatsReceived: %s", e.toString());
        }
    }

    @Override
    public Object call() throws Exception {
        PackageManager pm = context.getPackageManager();
        List<PackageInfo> list = packages;
        // A null or empty list means scan everything: the installed packages minus this app and
        // the system packages.
        if (list == null || list.isEmpty()) {
            list = new ArrayList<>();
            for (PackageInfo info : pm.getInstalledPackages(PackageManager.GET_META_DATA)) {
                if (!context.getPackageName().equals(info.packageName) && !DeviceUtils.isSystemPackage(info)) {
                    list.add(info);
                }
            }
        }
        // Set before any request starts, so an observer that answers early counts down from the
        // full number; an empty list is finished at once and skips the wait.
        synchronized (lock) {
            pendingCount = list.size();
            finished = list.isEmpty();
        }
        for (PackageInfo info : list) {
            StatsObserver observer = new StatsObserver(this, info, includeCache);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                PackageStats stats = new PackageStats(info.packageName);
                boolean succeeded = true;
                try {
                    StorageStatsManager manager = (StorageStatsManager) context.getSystemService(Context.STORAGE_STATS_SERVICE);
                    // Reads the default internal volume for the current user; querying another
                    // package needs usage access, and a refused query lands in the catch.
                    StorageStats storageStats = manager.queryStatsForPackage(StorageManager.UUID_DEFAULT, info.packageName, Process.myUserHandle());
                    stats.codeSize = storageStats.getAppBytes();
                    // getDataBytes counts the cache too.
                    stats.dataSize = storageStats.getDataBytes() - storageStats.getCacheBytes();
                    // Example: data of 30 MB that includes an 8 MB cache gives dataSize 22 MB and
                    // cacheSize 8 MB, so code plus data plus cache counts the cache once.
                    stats.cacheSize = storageStats.getCacheBytes();
                } catch (Exception e) {
                    AppLog.log("queryStatsForPackage: %s", e.toString());
                    succeeded = false;
                }
                // On O and later the observer is called on this thread before the next package
                // starts, whether or not the query worked.
                observer.onGetStatsCompleted(stats, succeeded);
            } else {
                try {
                    // getPackageSizeInfo is not public API, so it is found by reflection; its
                    // observer is called back on another thread rather than inside invoke.
                    pm.getClass().getMethod("getPackageSizeInfo", String.class, IPackageStatsObserver.class)
                        .invoke(pm, info.packageName, observer);
                } catch (Exception e) {
                    // A missing method or a refused call still reports to the observer as failed,
                    // so the package is still counted.
                    observer.onGetStatsCompleted(null, false);
                }
            }
        }
        // Older releases answer on a binder thread; wait for them, at most 10 s.
        long deadline = System.currentTimeMillis() + 10000L;
        // Ends as soon as finished is set or after 10,000 ms, which is at most about 500 checks at
        // 20 ms each. Stats that arrive after the deadline are not in the result.
        while (!finished && System.currentTimeMillis() < deadline) {
            Thread.sleep(20L);
        }
        synchronized (lock) {
            // A copy, so stats arriving after the deadline cannot change the list already
            // returned.
            List<AppInfo> result = new ArrayList<>(apps);
            Collections.sort(result, new AppInfo.DefaultComparator());
            return result;
        }
    }
}
