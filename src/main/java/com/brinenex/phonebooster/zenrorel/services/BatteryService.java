/*
 * Runs as a foreground service. On each start command it turns the delivered battery intent into
 * an ongoing notification showing a level icon, the level, the temperature in the chosen unit, and
 * either the charging time left or the status or health. It then registers a power receiver and a
 * package receiver once per service instance, and onDestroy unregisters both. The nested
 * PackageChangeReceiver keeps the NotificationBlock rows that NotificationListener reads to decide
 * what to cancel.
 */
package com.brinenex.phonebooster.zenrorel.services;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.IBinder;
import android.text.Html;
import android.text.format.DateUtils;
import android.widget.RemoteViews;

import androidx.core.app.NotificationManagerCompat;

import base.BaseService;

import battery.BatteryStatus;

import app.util.BatteryUtils;

import notifications.NotificationBuilder;

import orm.RecordDeleter;

import receiver.PowerReceiver;

import widget.RemoteViewHelper;

import com.brinenex.phonebooster.zenrorel.App;
import com.brinenex.phonebooster.zenrorel.MainActivity;
import com.brinenex.phonebooster.zenrorel.R;
import com.brinenex.phonebooster.zenrorel.model.BaseRecord;
import com.brinenex.phonebooster.zenrorel.model.NotificationBlock;
import com.brinenex.phonebooster.zenrorel.model.Setting;

import util.SharedPrefs;
import util.StringFormatter;

public class BatteryService extends BaseService {

    public BatteryService() {
    }

    public PowerReceiver powerReceiver;

    public PackageChangeReceiver packageReceiver;

    /**
     * Static and read only when the battery is discharging: the remaining-time label is tried only
     * when it is above zero and the first day since FIRST_RUN_TIME has passed.
     */
    public static int launchCount;

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        // Each unregister has its own try, because unregisterReceiver throws for a receiver that
        // is not registered, and one failure must not stop the other or super.onDestroy.
        try {
            unregisterReceiver(powerReceiver);
        } catch (Exception ignored) {
        }
        try {
            unregisterReceiver(packageReceiver);
        } catch (Exception ignored) {
        }
        super.onDestroy();
    }


    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Notification notification;
        // The notification is built and startForeground is called only on Android O and later;
        // older versions just register the receivers below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notification = null;
            // The notification is built only when the intent parses to a battery status.
            BatteryStatus battery = BatteryUtils.parseBatteryIntent(this, intent);
            if (battery != null) {
                NotificationBuilder builder =
                        new NotificationBuilder(App.getInstance(), "BatterySaver1990");
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // The channel id must match the one given to the builder; the platform allows
                    // the same channel to be created again on each start.
                    NotificationChannel channel = new NotificationChannel("BatterySaver1990", "BatterySaver", NotificationManager.IMPORTANCE_DEFAULT);
                    NotificationManager nm = App.getInstance().getSystemService(NotificationManager.class);
                    nm.createNotificationChannel(channel);
                }
                // Android S and later require a mutability flag, hence FLAG_IMMUTABLE there;
                // request code 1990 is also the notification id used below.
                builder.contentIntent = PendingIntent.getActivity(App.getInstance(), 1990,
                        new Intent(App.getInstance(), MainActivity.class),
                        Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
                                ? PendingIntent.FLAG_IMMUTABLE : PendingIntent.FLAG_UPDATE_CURRENT);
                // The FLAG_AUTO_CANCEL set here is turned off again before build, so the final
                // notification does not auto-cancel.
                builder.setFlag(Notification.FLAG_ONLY_ALERT_ONCE, true);
                builder.setFlag(Notification.FLAG_AUTO_CANCEL, true);

                RemoteViews remoteViews = new RemoteViews(App.getInstance().getPackageName(), R.layout.noti_main);

                // The stored unit is the string resource id of the chosen unit symbol.
                Setting tempUnit = Setting.getConfig("db.config.key.temperature.unit",
                        new Setting("db.config.key.temperature.unit", String.valueOf(R.string.temp_c)));
                // Any stored value other than the id of temp_f, the default included, means
                // Celsius.
                boolean useF = tempUnit.cfgValue.equalsIgnoreCase(String.valueOf(R.string.temp_f));
                float temp = battery.temperature;
                // The label follows the unit used, so a stored id from an older build cannot break it.
                String unitLabel = App.getInstance().getString(useF ? R.string.temp_f : R.string.temp_c);
                if (useF) {
                    // Example: 30.0 °C becomes 32 + 30 × 1.8 = 86.0 °F.
                    temp = (float)(32 + temp * 1.8);
                }

                // The level range picks the icon: up to 15 keeps the base icon, 16–30 the 25 icon,
                // 31–60 the 50, 61–90 the 75 and above 90 the 100, so level 45 gives the 50 icon.
                // Charging replaces it with the flash icon.
                int iconRes = R.drawable.ic_battery_16dp;
                if (battery.level > 15 && battery.level <= 30) {
                    iconRes = R.drawable.ic_battery_16dp_25;
                } else if (battery.level > 30 && battery.level <= 60) {
                    iconRes = R.drawable.ic_battery_16dp_50;
                } else if (battery.level > 60 && battery.level <= 90) {
                    iconRes = R.drawable.ic_battery_16dp_75;
                } else if (battery.level > 90) {
                    iconRes = R.drawable.ic_battery_16dp_100;
                }

                if (battery.charging) {
                    // A full battery shows its status text, and no charge-time lookup is made.
                    if (battery.status.equalsIgnoreCase(App.getInstance().getString(R.string.battery_status_full))) {
                        RemoteViewHelper.setLabel(R.string.battery_state, remoteViews, R.id.textViewBatteryStatusLabel);
                        remoteViews.setTextViewText(R.id.textViewBatteryStatusValue, battery.status);
                    } else {
                        long chargeTime = BatteryUtils.getChargeTimeRemaining(App.getInstance());
                        RemoteViewHelper.setLabel(R.string.battery_state, remoteViews, R.id.textViewBatteryStatusLabel);
                        remoteViews.setTextViewText(R.id.textViewBatteryStatusValue, battery.status);
                        // A charge time of zero or below keeps the status text; only a positive
                        // time is formatted.
                        if (chargeTime == 0) {
                            RemoteViewHelper.setLabel(R.string.battery_state, remoteViews, R.id.textViewBatteryStatusLabel);
                            remoteViews.setTextViewText(R.id.textViewBatteryStatusValue, battery.status);
                        } else if (chargeTime > 0) {
                            // The duration is read from the end of its colon-separated fields: if
                            // formatDuration returned "01:25:30", the minutes are "25" and the
                            // hours parse to 1, giving 1h 25m with small unit letters.
                            String duration = StringFormatter.formatDuration(chargeTime);
                            String[] fields = duration.split(":");
                            StringBuilder time = new StringBuilder();
                            if (fields.length > 1) {
                                time.append(fields[fields.length - 2]).append("<small><small><small>m</small></small></small>");
                            }
                            if (fields.length > 2) {
                                // The hours are parsed as an int, which drops a leading zero. Each
                                // insert goes to position 0, so the unit is inserted first and the
                                // number second, and the number ends up in front.
                                time.insert(0, "<small><small><small>h</small></small></small> ").insert(0, Integer.parseInt(fields[fields.length - 3]));
                            }
                            // With fewer than two fields no time is built, so the health text is
                            // shown instead.
                            if (time.length() == 0) {
                                RemoteViewHelper.setLabel(R.string.battery_state, remoteViews, R.id.textViewBatteryStatusLabel);
                                remoteViews.setTextViewText(R.id.textViewBatteryStatusValue, battery.health);
                            } else {
                                remoteViews.setTextViewText(R.id.textViewBatteryStatusLabel, App.getInstance().getString(R.string.charging_left));
                                // Html.fromHtml renders the nested small tags, which shrink the h
                                // and m letters.
                                remoteViews.setTextViewText(R.id.textViewBatteryStatusValue, Html.fromHtml(time.toString()));
                            }
                        } else {
                            RemoteViewHelper.setLabel(R.string.battery_state, remoteViews, R.id.textViewBatteryStatusLabel);
                            remoteViews.setTextViewText(R.id.textViewBatteryStatusValue, battery.status);
                        }
                    }

                    iconRes = R.drawable.ic_flash_on_16;
                } else {
                    long now = System.currentTimeMillis();
                    // Without a stored FIRST_RUN_TIME the default is now, so the elapsed time is 0
                    // and the current day counts as the first.
                    long firstRunTime = SharedPrefs.getLong(App.getInstance(), "FIRST_RUN_TIME", now);
                    boolean isFirstRun = now - firstRunTime < DateUtils.DAY_IN_MILLIS;
                    if (launchCount > 0 && !isFirstRun) {
                        remoteViews.setTextViewText(R.id.textViewBatteryStatusLabel, App.getInstance().getString(R.string.battery_remaining));
                        StringBuilder time = new StringBuilder();
                        if (time.length() == 0) {
                            RemoteViewHelper.setLabel(R.string.battery_state, remoteViews, R.id.textViewBatteryStatusLabel);
                            remoteViews.setTextViewText(R.id.textViewBatteryStatusValue, battery.health);
                        } else {
                            remoteViews.setTextViewText(R.id.textViewBatteryStatusLabel, App.getInstance().getString(R.string.battery_remaining));
                            remoteViews.setTextViewText(R.id.textViewBatteryStatusValue, Html.fromHtml(time.toString()));
                        }
                    } else {
                        RemoteViewHelper.setLabel(R.string.battery_state, remoteViews, R.id.textViewBatteryStatusLabel);
                        remoteViews.setTextViewText(R.id.textViewBatteryStatusValue, battery.health);
                    }
                }

                // Only the start-position drawable is set; the zeros leave the other three sides
                // empty.
                remoteViews.setTextViewCompoundDrawablesRelative(R.id.textViewBatteryLevel, iconRes, 0, 0, 0);
                // Example: level 45 gives "45 %" with the percent symbol taken from resources.
                remoteViews.setTextViewText(R.id.textViewBatteryLevel, StringFormatter.format("%d %s", battery.level, App.getInstance().getString(R.string.percent_symbol)));
                // One decimal place, so 86.04 shows as "86.0" followed by the unit label.
                remoteViews.setTextViewText(R.id.textViewBatteryTemperature, StringFormatter.format("%.1f %s", temp, unitLabel));

                builder.notification.contentView = remoteViews;
                builder.notification.icon = R.drawable.ic_battery_2;
                NotificationManagerCompat.from(App.getInstance());

                // These fields and flags are set before build, so they apply to the built
                // notification; FLAG_ONGOING_EVENT keeps it from being swiped away.
                builder.priority = Notification.PRIORITY_HIGH;
                builder.visibility = Notification.VISIBILITY_PRIVATE;
                builder.setFlag(Notification.FLAG_AUTO_CANCEL, false);
                builder.setFlag(Notification.FLAG_ONGOING_EVENT, true);
                notification = builder.build();
            }
        // Using the same id on each start replaces the existing notification instead of adding
        // another.
        startForeground(1990, notification);
        }

        // The receivers are made and registered on the first start only, so later starts do not
        // register them again; registration errors are ignored.
        if (powerReceiver == null) {
            powerReceiver = new PowerReceiver();
            IntentFilter filter = new IntentFilter();
            filter.addAction(Intent.ACTION_POWER_CONNECTED);
            filter.addAction(Intent.ACTION_POWER_DISCONNECTED);
            // ACTION_BATTERY_CHANGED can only be received by a receiver registered in code, like
            // this one.
            filter.addAction(Intent.ACTION_POWER_USAGE_SUMMARY);
            filter.addAction(Intent.ACTION_BATTERY_CHANGED);
            filter.addAction(Intent.ACTION_BATTERY_LOW);
            filter.addAction(Intent.ACTION_BATTERY_OKAY);
            try {
                registerReceiver(powerReceiver, filter);
            } catch (Exception ignored) {
            }
        }

        if (packageReceiver == null) {
            packageReceiver = new PackageChangeReceiver();
            IntentFilter filter = new IntentFilter();
            filter.addAction(Intent.ACTION_PACKAGE_ADDED);
            filter.addAction(Intent.ACTION_PACKAGE_REMOVED);
            // The "package" data scheme is needed because package broadcasts carry a package: URI;
            // a filter without it would not match them.
            filter.setPriority(0);
            filter.addDataScheme("package");
            try {
                registerReceiver(packageReceiver, filter);
            } catch (Exception ignored) {
            }
        }


        // If the process is killed, the system restarts the service and redelivers the last
        // intent, so the notification can be rebuilt from it.
        return START_REDELIVER_INTENT;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }


    /**
     * Keeps NotificationBlock in step with installs. It deletes rows for removed packages (not for
     * updates), adds an unblocked row for new ones, and always skips this app.
     */
    public static class PackageChangeReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                String action = intent.getAction();
                // The data string looks like "package:com.example.app"; everything after the first
                // colon, "com.example.app", is kept.
                String packageName = intent.getDataString();
                if (packageName != null && packageName.contains(":")) {
                    packageName = packageName.substring(packageName.indexOf(":") + 1);
                }

                // A null name does not match, so it passes here and is then skipped by the null
                // check.
                if (context.getPackageName().equals(packageName)) {
                    return;
                }

                if (packageName != null) {
                    NotificationBlock record = BaseRecord.getOne(NotificationBlock.class, "package_name=?", packageName);
                    if (Intent.ACTION_PACKAGE_REMOVED.equals(action)) {
                        // An update removes and adds the package again; its row, and whether it is
                        // blocked, stays.
                        if (record != null && !intent.getBooleanExtra(Intent.EXTRA_REPLACING, false)) {
                            RecordDeleter.deleteAll(NotificationBlock.class, "package_name=?", packageName);
                        }
                    } else if (Intent.ACTION_PACKAGE_ADDED.equals(action)) {
                        PackageManager pm = context.getPackageManager();
                        // An unknown package throws here; the outer catch prints the trace and no
                        // row is saved.
                        ApplicationInfo ai = pm.getApplicationInfo(packageName, PackageManager.GET_META_DATA);
                        // An existing row, such as one kept through an update, is left alone, so
                        // its blocked value is not reset.
                        if (record == null) {
                            String name = pm.getApplicationLabel(ai).toString();
                            NotificationBlock block = new NotificationBlock(packageName, name, (short) 0);
                            block.save();
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
