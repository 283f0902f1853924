/*
 * Sets up process-wide state when the app launches. It stores itself for getInstance, creates the
 * app-open manager and records the first run time once. It adds a NotificationBlock row for each
 * other installed app and, while the toolbar setting allows, starts BatteryService with the
 * current battery intent.
 */
package com.brinenex.phonebooster.zenrorel;

import android.app.Application;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.brinenex.phonebooster.zenrorel.manager.AppOpenManager;
import com.brinenex.phonebooster.zenrorel.model.BaseRecord;
import com.brinenex.phonebooster.zenrorel.model.NotificationBlock;
import com.brinenex.phonebooster.zenrorel.model.Setting;
import com.brinenex.phonebooster.zenrorel.services.BatteryService;

import util.SharedPrefs;

/**
 * The application. It keeps itself as the process-wide instance and owns the app-open ad manager.
 */
public class App extends Application {
    public static AppOpenManager appOpenManager;
    /**
     * Set in onCreate, and null until the application has been created.
     */
    private static App instance;

    public static App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        appOpenManager = new AppOpenManager(this);

        // A stored 0 means the value was never written, so the time is saved on the first launch
        // only and later launches keep it.
        if (SharedPrefs.getLong(this, "FIRST_RUN_TIME", 0) == 0) {
            SharedPrefs.saveLong(this, "FIRST_RUN_TIME", System.currentTimeMillis());
        }
        // Apps installed before this one get the unblocked row that PackageChangeReceiver gives new ones.
        PackageManager pm = getPackageManager();
        for (ApplicationInfo ai : pm.getInstalledApplications(PackageManager.GET_META_DATA)) {
            // The lookup by package_name keeps each launch from adding a second row for the same
            // package.
            if (!ai.packageName.equals(getPackageName())
                    && BaseRecord.getOne(NotificationBlock.class, "package_name=?", ai.packageName) == null) {
                new NotificationBlock(ai.packageName, pm.getApplicationLabel(ai).toString(), (short) 0).save();
            }
        }
        // The battery service, and with it the battery notification, starts only while Settings'
        // "Show notification in toolbar" is "yes", with the current battery state as its start intent.
        if (!"yes".equals(Setting.getConfigValue("db.config.key.notification.in.toolbar", "yes"))) {
            return;
        }
        // A null receiver with this sticky broadcast returns the last battery intent without
        // registering anything.
        Intent battery = registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        Intent service = new Intent(this, BatteryService.class);
        if (battery != null) {
            service.putExtras(battery);
        }
        // From Android O a background start needs startForegroundService, which expects the
        // service to call startForeground soon after.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForegroundService(service);
        } else {
            startService(service);
        }
    }
}
