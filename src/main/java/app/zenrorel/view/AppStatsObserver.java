/*
 * Receives one package's storage statistics and builds an AppInfo holding its label, icon, sizes,
 * last update time and system flag. The entry is added to the adapter's list, which is then
 * re-sorted. A failed query adds nothing.
 */
package app.zenrorel.view;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageStats;
import android.os.Build;

import com.brinenex.phonebooster.zenrorel.adapter.AppListAdapter;

import model.AppInfo;
import android.content.pm.IPackageStatsObserver;

import java.util.Collections;
import java.util.Date;

/**
 * Получаем статистику приложения
 */
public class AppStatsObserver extends IPackageStatsObserver.Stub {

    public final PackageManager manager;
    public final PackageInfo info;
    /**
     * Passed through unchanged as the last AppInfo argument.
     */
    public final boolean isSystem;
    public final AppListAdapter adapter;

    public AppStatsObserver(AppListAdapter adapter, PackageInfo info, PackageManager manager, boolean isSystem) {
        this.adapter = adapter;
        this.info = info;
        this.manager = manager;
        this.isSystem = isSystem;
    }

    @Override
    public void onGetStatsCompleted(PackageStats packageStats, boolean succeeded) {
        long cache = 0;
        long data = 0;
        long code = 0;
        if (succeeded) {

            // The internal cache, data and code sizes are taken. From Android M on, the external
            // sizes are added to them.
            cache += packageStats.cacheSize;
            data += packageStats.dataSize;
            code += packageStats.codeSize;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

                cache += packageStats.externalCacheSize;
                data += packageStats.externalDataSize;
                code += packageStats.externalCodeSize;
            }

            // Any exception while building or adding the entry is caught and dropped, so that app
            // is left out; getApplicationIcon(String) throws NameNotFoundException when the
            // package is not found.
            try {
                adapter.apps.add(new AppInfo(
                        info.packageName,
                        manager.getApplicationLabel(info.applicationInfo).toString(),
                        manager.getApplicationIcon(info.packageName),
                        cache,
                        data,
                        code,
                        null,
                        new Date(info.lastUpdateTime),
                        null,
                        isSystem));
                // The whole list is re-sorted after each insertion, so it follows
                // AppInfoComparator after every callback.
                Collections.sort(adapter.apps, new AppInfo.AppInfoComparator());
                adapter.a.b();
            } catch (Exception ignored) {

            }
        }
    }
}
