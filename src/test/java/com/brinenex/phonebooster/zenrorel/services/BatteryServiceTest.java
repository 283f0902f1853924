/*
 * Tests the foreground battery service and the application code that starts it, reading results
 * from the notification the service posts and from the NotificationBlock rows it keeps. Battery
 * state reaches the service as ACTION_BATTERY_CHANGED extras, either from a sticky broadcast the
 * app reads on start or placed on the start intent directly. A test builds the service with a
 * ServiceController. It then feeds each intent the app queues back in as a new start command, so
 * one service instance handles several updates in order. Package broadcasts and the boot broadcast
 * are checked through the rows and toasts they leave behind.
 */
package com.brinenex.phonebooster.zenrorel.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.BatteryManager;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.brinenex.phonebooster.zenrorel.App;
import com.brinenex.phonebooster.zenrorel.MainActivity;
import com.brinenex.phonebooster.zenrorel.R;
import com.brinenex.phonebooster.zenrorel.model.BaseRecord;
import com.brinenex.phonebooster.zenrorel.model.NotificationBlock;
import com.brinenex.phonebooster.zenrorel.model.Setting;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowToast;

import util.SharedPrefs;

@RunWith(RobolectricTestRunner.class)
public class BatteryServiceTest {
    /**
     * Set again before every test from the Robolectric application, with its started-service queue
     * cleared.
     */
    private App app;

    @Before
    public void setUp() {
        app = (App) RuntimeEnvironment.getApplication();
        shadowOf(app).clearStartedServices();
    }

    /**
     * Builds a battery-changed intent with scale 100, so the level reads directly as a percent.
     * The temperature is in tenths of a degree, so 250 means 25.0 °C.
     */
    private static Intent battery(int level, int plugged, int status) {
        return new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_PRESENT, true)
                .putExtra(BatteryManager.EXTRA_HEALTH, BatteryManager.BATTERY_HEALTH_GOOD)
                .putExtra(BatteryManager.EXTRA_LEVEL, level)
                .putExtra(BatteryManager.EXTRA_SCALE, 100)
                .putExtra(BatteryManager.EXTRA_PLUGGED, plugged)
                .putExtra(BatteryManager.EXTRA_STATUS, status)
                .putExtra(BatteryManager.EXTRA_TEMPERATURE, 250);
    }

    /**
     * The nonLocalizedLabel is what the app should store as the row's display name, Notes.
     */
    private static PackageInfo notesPackage() {
        PackageInfo info = new PackageInfo();
        info.packageName = "com.example.notes";
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = info.packageName;
        info.applicationInfo.nonLocalizedLabel = "Notes";
        return info;
    }

    /** The app's start with a battery state known, as the process starts on a device. */
    private BatteryService startFromApp(Intent battery) {
        // Posting the sticky broadcast before onCreate lets the app read the battery state when it
        // starts. Idling delivers it first.
        app.sendStickyBroadcast(battery);
        shadowOf(Looper.getMainLooper()).idle();
        app.onCreate();
        // The service intent queued by onCreate is used as the start intent, so the service gets
        // exactly what the app would pass it.
        Intent start = shadowOf(app).getNextStartedService();
        return Robolectric.buildService(BatteryService.class, start).create().startCommand(0, 1).get();
    }

    /**
     * Applies the notification's RemoteViews to a throwaway FrameLayout so its text views can be
     * read.
     */
    private View shown(BatteryService service) {
        Notification notification = shadowOf(service).getLastForegroundNotification();
        return notification.contentView.apply(app, new FrameLayout(app));
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void appStartPostsBatteryNotification() {
        // At level 80 while discharging the icon is expected to be ic_battery_2, and the status
        // row shows the health as Good.
        BatteryService service = startFromApp(battery(80, 0, BatteryManager.BATTERY_STATUS_DISCHARGING));

        assertEquals(1990, shadowOf(service).getLastForegroundNotificationId());
        assertEquals(R.drawable.ic_battery_2, shadowOf(service).getLastForegroundNotification().icon);
        View view = shown(service);
        assertEquals("80 %", text(view, R.id.textViewBatteryLevel));
        assertEquals("25.0 °C", text(view, R.id.textViewBatteryTemperature));
        assertEquals("Battery state", text(view, R.id.textViewBatteryStatusLabel));
        assertEquals("Good", text(view, R.id.textViewBatteryStatusValue));
    }

    @Test
    public void appStartsNoServiceWhileTheToolbarNotificationIsSwitchedOff() {
        // With the toolbar notification stored as no, onCreate queues no service start.
        new Setting("db.config.key.notification.in.toolbar", "no").save();
        app.onCreate();
        assertNull(shadowOf(app).getNextStartedService());
    }

    @Test
    public void fahrenheitSettingConvertsTemperatureAndAnyOtherStoredIdShowsCelsius() {
        // The unit is stored as the decimal text of the Fahrenheit string id, the same form the
        // settings screen saves.
        new Setting("db.config.key.temperature.unit", String.valueOf(R.string.temp_f)).save();

        View view = shown(startFromApp(battery(50, 0, BatteryManager.BATTERY_STATUS_DISCHARGING)));

        // 25.0 °C converts as 25 × 9 / 5 + 32 = 77.0 °F.
        assertEquals("77.0 °F", text(view, R.id.textViewBatteryTemperature));

        // An id stored by an older build, which now names another string.
        Setting unit = Setting.getConfig("db.config.key.temperature.unit");
        // Any stored id other than the Fahrenheit one must fall back to Celsius.
        unit.cfgValue = String.valueOf(R.string.temp_c - 1);
        unit.save();
        view = shown(startFromApp(battery(50, 0, BatteryManager.BATTERY_STATUS_DISCHARGING)));
        assertEquals("25.0 °C", text(view, R.id.textViewBatteryTemperature));
    }

    @Test
    public void chargingShowsTimeLeftOrFullStatus() {
        // 3930000 ms is 65.5 minutes, which is shown as 1h 05m, with the half minute dropped.
        shadowOf(app.getSystemService(BatteryManager.class)).setChargeTimeRemaining(3930000L);
        View view = shown(startFromApp(battery(40, BatteryManager.BATTERY_PLUGGED_AC, BatteryManager.BATTERY_STATUS_CHARGING)));
        assertEquals("Charging time left", text(view, R.id.textViewBatteryStatusLabel));
        assertEquals("1h 05m", text(view, R.id.textViewBatteryStatusValue));

        // A full battery shows Full under the battery state label instead of a time left.
        view = shown(startFromApp(battery(100, BatteryManager.BATTERY_PLUGGED_AC, BatteryManager.BATTERY_STATUS_FULL)));
        assertEquals("Battery state", text(view, R.id.textViewBatteryStatusLabel));
        assertEquals("Full", text(view, R.id.textViewBatteryStatusValue));
    }

    @Test
    public void batteryBroadcastRefreshesNotification() {
        // The service is started directly with battery extras on its intent, without going through
        // the app.
        ServiceController<BatteryService> controller = Robolectric.buildService(BatteryService.class,
                new Intent(app, BatteryService.class).putExtras(battery(80, 0, BatteryManager.BATTERY_STATUS_DISCHARGING)));
        controller.create().startCommand(0, 1);

        // A later sticky battery broadcast makes a new service start intent get queued. Sending
        // that intent as start command 2 must redraw the notification with 30 % and Charging.
        app.sendStickyBroadcast(battery(30, BatteryManager.BATTERY_PLUGGED_USB, BatteryManager.BATTERY_STATUS_CHARGING));
        shadowOf(Looper.getMainLooper()).idle();
        controller.withIntent(shadowOf(app).getNextStartedService()).startCommand(0, 2);

        View view = shown(controller.get());
        assertEquals("30 %", text(view, R.id.textViewBatteryLevel));
        assertEquals("Charging", text(view, R.id.textViewBatteryStatusValue));
    }

    @Test
    public void powerBroadcastPassesLatestBatteryStateButNotTheRegistrationSticky() {
        app.sendStickyBroadcast(battery(30, BatteryManager.BATTERY_PLUGGED_USB, BatteryManager.BATTERY_STATUS_CHARGING));
        shadowOf(Looper.getMainLooper()).idle();
        ServiceController<BatteryService> controller = Robolectric.buildService(BatteryService.class,
                new Intent(app, BatteryService.class).putExtras(battery(80, 0, BatteryManager.BATTERY_STATUS_DISCHARGING)));
        controller.create().startCommand(0, 1);
        // Registering for battery changes returns the sticky 30 % state, and that alone must not
        // queue a service start.
        assertNull(shadowOf(app).getNextStartedService());

        // Power connected queues a start carrying the latest battery state, so the notification
        // shows 30 % rather than the 80 % from the first intent.
        app.sendBroadcast(new Intent(Intent.ACTION_POWER_CONNECTED));
        shadowOf(Looper.getMainLooper()).idle();
        controller.withIntent(shadowOf(app).getNextStartedService()).startCommand(0, 2);

        assertEquals("30 %", text(shown(controller.get()), R.id.textViewBatteryLevel));
    }

    @Test
    public void packageReceiverKeepsBlockRows() {
        // Starting the service is what makes package broadcasts get handled in this test.
        Robolectric.buildService(BatteryService.class, new Intent()).create().startCommand(0, 1);
        shadowOf(app.getPackageManager()).installPackage(notesPackage());

        // An added package gets a row named by its label and not blocked.
        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.notes")));
        shadowOf(Looper.getMainLooper()).idle();
        NotificationBlock row = BaseRecord.getOne(NotificationBlock.class, "package_name=?", "com.example.notes");
        assertEquals("Notes", row.displayName);
        assertEquals(0, row.blocked);

        // An update removes and adds the package again; the row keeps its blocked state.
        row.blocked = 1;
        row.save();
        // Removal and addition flagged as replacing must keep the row and its blocked value.
        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:com.example.notes"))
                .putExtra(Intent.EXTRA_REPLACING, true));
        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.notes"))
                .putExtra(Intent.EXTRA_REPLACING, true));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, BaseRecord.getOne(NotificationBlock.class, "package_name=?", "com.example.notes").blocked);

        // A removal that is not a replacement deletes the row.
        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:com.example.notes")));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(BaseRecord.getOne(NotificationBlock.class, "package_name=?", "com.example.notes"));

        // The app's own package never gets a row.
        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:" + app.getPackageName())));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(BaseRecord.getOne(NotificationBlock.class, "package_name=?", app.getPackageName()));
    }

    @Test
    public void appStartKeepsFirstRunTimeAndRowsOfInstalledApps() {
        // Application startup in the test already stored a first-run time, and a later onCreate
        // must not overwrite it.
        long firstRun = SharedPrefs.getLong(app, "FIRST_RUN_TIME", 0);
        assertNotEquals(0, firstRun);
        shadowOf(app.getPackageManager()).installPackage(notesPackage());

        // Running onCreate again adds rows for installed packages, leaving out the app itself.
        app.onCreate();

        assertEquals(firstRun, SharedPrefs.getLong(app, "FIRST_RUN_TIME", 0));
        assertEquals("Notes", BaseRecord.getOne(NotificationBlock.class, "package_name=?", "com.example.notes").displayName);
        assertNull(BaseRecord.getOne(NotificationBlock.class, "package_name=?", app.getPackageName()));
    }

    @Test
    public void bootCompletedShowsToast() {
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        shadowOf(Looper.getMainLooper()).idle();

        // The boot broadcast shows a toast naming the receiver and the package.
        assertEquals("BatterySaver::BootCompletedReceiver::onReceive: " + app.getPackageName(),
                ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void notificationTapOpensMainActivity() throws Exception {
        BatteryService service = startFromApp(battery(80, 0, BatteryManager.BATTERY_STATUS_DISCHARGING));

        // Sending the notification's content intent must start MainActivity.
        shadowOf(service).getLastForegroundNotification().contentIntent.send();

        Intent opened = shadowOf(app).getNextStartedActivity();
        assertNotNull(opened);
        assertEquals(MainActivity.class.getName(), opened.getComponent().getClassName());
    }
}
