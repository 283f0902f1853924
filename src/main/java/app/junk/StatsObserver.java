/*
 * Receives package size results and reports them to an AppCacheScanTask collector. For each
 * callback, the stats, the success flag, its own PackageInfo and includeCache are handed to
 * AppCacheScanTask.onStatsReceived under collector.lock. After that, pendingCount is decremented
 * and finished is set once the count drops to zero or below.
 */
package app.junk;

import android.content.pm.PackageInfo;
import android.content.pm.PackageStats;

import android.content.pm.IPackageStatsObserver;

public class StatsObserver extends IPackageStatsObserver.Stub {
    public final AppCacheScanTask collector;
    public final PackageInfo packageInfo;
    public final boolean includeCache;

    public StatsObserver(AppCacheScanTask collector, PackageInfo packageInfo, boolean includeCache) {
        this.collector = collector;
        this.packageInfo = packageInfo;
        this.includeCache = includeCache;
    }

    @Override
    public void onGetStatsCompleted(PackageStats stats, boolean succeeded) {
        synchronized (collector.lock) {
            AppCacheScanTask.onStatsReceived(collector, stats, succeeded, packageInfo, includeCache);
        }

        // With pendingCount starting at 3, the third callback brings it to 0 and sets finished.
        synchronized (collector.lock) {
            collector.pendingCount--;
            if (collector.pendingCount <= 0) collector.finished = true;
        }
    }
}
