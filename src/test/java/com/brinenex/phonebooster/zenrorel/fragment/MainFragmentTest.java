/*
 * Launches MainActivity under Robolectric and checks what the home MainFragment shows and does:
 * battery, RAM and storage panels fed by sticky broadcasts and shadowed system services, quick
 * toggles that follow receivers and observers, taps that open settings screens or ask for access
 * through a dialog, and buttons that navigate elsewhere. Each test changes platform state through
 * shadows or Settings, then advances the main looper clock with idle so posted work and broadcasts
 * are handled before asserting. setUp grants usage-stats and all-files access and resets the
 * static pendingDestination; tests needing other modes change them before or after launch.
 */
package com.brinenex.phonebooster.zenrorel.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.AppOpsManager;
import android.app.NotificationManager;
import android.bluetooth.BluetoothAdapter;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.LocationManager;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.BatteryManager;
import android.os.Environment;
import android.os.Looper;
import android.os.Process;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;

import androidx.navigation.fragment.NavHostFragment;

import com.brinenex.phonebooster.zenrorel.MainActivity;
import com.brinenex.phonebooster.zenrorel.R;
import com.brinenex.phonebooster.zenrorel.model.Setting;

import de.hdodenhof.circleimageview.CircleImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowBluetoothAdapter;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowStatFs;

import java.lang.reflect.Field;
import java.time.Duration;

import android.graphics.Paint;

import app.util.SystemUtils;
import util.SharedPrefs;

/** The home screen's jobs, through the running app. */
@RunWith(RobolectricTestRunner.class)
public class MainFragmentTest {
    private Context context;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        // Static, so reset here; the access test sets it and it would otherwise carry into later
        // tests.
        SystemUtils.pendingDestination = 0;
        // Gives the shadowed environment an external storage directory; the RAM and storage test
        // registers block counts on it.
        ShadowEnvironment.addExternalDir("sdcard");
        AppOpsManager ops = context.getSystemService(AppOpsManager.class);
        // Without usage-stats access the activity shows its permission dialog at launch and tiles
        // store a pending destination instead of navigating, as the access test shows.
        shadowOf(ops).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), context.getPackageName(), AppOpsManager.MODE_ALLOWED);
        shadowOf(ops).setMode("android:manage_external_storage", Process.myUid(), context.getPackageName(), AppOpsManager.MODE_ALLOWED);
    }

    private static void idle(long seconds) {
        // Advances the looper's fake clock by the given time, running every task due by then,
        // delayed ones included.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    private static MainActivity launch() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Three seconds lets delayed launch work finish before the test looks at the home screen.
        idle(3);
        return activity;
    }

    private static MainFragment home(MainActivity activity) {
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        // Element 0 of the list reached from the nav host is taken as the home fragment; the cast
        // fails if another screen is on top.
        return (MainFragment) host.k().c_4.h().get(0);
    }

    private static void tap(View view) {
        view.performClick();
        // One second after each tap lets posted updates and the handlers of any resulting
        // broadcasts run.
        idle(1);
    }

    private static int icon(ImageView view) {
        // Compares drawables by the resource id Robolectric recorded when loading them, since two
        // loads of the same icon give different objects.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    /** The circle colour the toggle shows. */
    private static int circle(CircleImageView view) throws Exception {
        // The fill colour sits in the library's private backgroundPaint field, so it is read by
        // reflection.
        Field field = CircleImageView.class.getDeclaredField("backgroundPaint");
        field.setAccessible(true);
        return ((Paint) field.get(view)).getColor();
    }

    private static Intent battery(int level, int plugged, int status) {
        // Scale 100 makes level a percentage; temperature is in tenths of a degree, so 300 is 30.0
        // °C, and voltage is in millivolts, so 4200 is 4.2 V.
        return new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("present", true).putExtra("level", level)
                .putExtra("scale", 100).putExtra("plugged", plugged).putExtra("status", status)
                .putExtra("health", BatteryManager.BATTERY_HEALTH_GOOD).putExtra("temperature", 300)
                .putExtra("voltage", 4200);
    }

    private static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs one second of looper work after the click, so any activity it starts is recorded.
        idle(1);
    }

    @Test
    public void batteryPanelShowsTheStickyStateAndFollowsANewBroadcast() {
        // Sticky and sent before launch, so the fragment's receiver gets this state as soon as it
        // registers, without a new broadcast.
        context.sendStickyBroadcast(battery(60, 0, BatteryManager.BATTERY_STATUS_DISCHARGING));
        MainFragment home = home(launch());
        // No cool-down was ever stored, so 2.5 degrees are added to the 30.0 reported.
        assertEquals("32.5", home.textViewTemperature.getText().toString());
        assertEquals("32.5 °C", home.textViewBatteryTemp.getText().toString());
        // 30.0 + 2.5 = 32.5 is reported as a normal CPU temperature.
        assertEquals(context.getString(R.string.msg_cpu_temperature_, context.getString(R.string.cpu_temp_normal)),
                home.textViewTemperatureState.getText().toString());
        assertEquals(context.getString(R.string.voltage_current, 4.2f), home.textViewBatteryVoltage.getText().toString());
        // Level 60 picks the 75 icon.
        assertEquals(R.drawable.ic_battery_16dp_75, icon(home.imageViewChargingStatus));

        // A second sticky broadcast while the receiver is registered replaces the state: full and
        // on AC shows the flash icon and the full-battery text instead of a time estimate.
        context.sendStickyBroadcast(battery(100, BatteryManager.BATTERY_PLUGGED_AC, BatteryManager.BATTERY_STATUS_FULL));
        idle(1);
        assertEquals(R.drawable.ic_flash_on_24, icon(home.imageViewChargingStatus));
        assertEquals(context.getString(R.string.battery_status_full), home.textViewEstimatedHourMinute.getText().toString());
    }

    @Test
    public void batteryLevelIconAndTemperatureUnitFollowTheirRules() {
        // The unit is stored as a Setting whose value is the temp_f string resource id written as
        // text.
        new Setting("db.config.key.temperature.unit", String.valueOf(R.string.temp_f)).save();
        // A cool-down stamped now counts as recent, so no degrees are added.
        SharedPrefs.saveLong(context, "shared.pref.last.cpu.cool.down.time", System.currentTimeMillis());
        context.sendStickyBroadcast(battery(10, 0, BatteryManager.BATTERY_STATUS_DISCHARGING));
        MainFragment home = home(launch());
        // Level 10 gets the plain battery icon.
        assertEquals(R.drawable.ic_battery_16dp, icon(home.imageViewChargingStatus));
        // Level and expected icon pairs; with 60 giving _75 in the previous test, these pin the
        // steps 20 to _25, 50 to _50 and 76 to _100.
        for (int[] levelIcon : new int[][]{{20, R.drawable.ic_battery_16dp_25}, {50, R.drawable.ic_battery_16dp_50},
                {76, R.drawable.ic_battery_16dp_100}}) {
            context.sendStickyBroadcast(battery(levelIcon[0], 0, BatteryManager.BATTERY_STATUS_DISCHARGING));
            idle(1);
            assertEquals(levelIcon[1], icon(home.imageViewChargingStatus));
        }
        // Once onResume has read the recent cool-down, the reported 30.0 degrees show unraised, here in Fahrenheit.
        assertEquals("86.0 " + context.getString(R.string.temp_f), home.textViewBatteryTemp.getText().toString());
    }

    @Test
    public void ramAndStoragePanelsShowUsedPercentAndFreeOfTotal() {
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        memory.totalMem = 4_000_000_000L;
        // Used RAM is 4,000,000,000 − 1,000,000,000 = 3,000,000,000 bytes, 75% of the total.
        memory.availMem = 1_000_000_000L;
        shadowOf(context.getSystemService(ActivityManager.class)).setMemoryInfo(memory);
        // 4096-byte blocks: 1000 in all, 400 free.
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 1000, 400, 300);
        MainFragment home = home(launch());
        assertEquals("75", home.textViewRamLevel.getText().toString());
        assertEquals("60", home.textViewStorageLevel.getText().toString());
        assertEquals(context.getString(R.string._free_total, "1.00 GB", "4.00 GB"), home.textViewRamUsedInfo.getText().toString());
        // Decimal units with two decimals: 1,000,000,000 bytes is 1.00 GB, 400 × 4096 = 1,638,400
        // bytes is 1.64 MB and 1000 × 4096 = 4,096,000 bytes is 4.10 MB.
        assertEquals(context.getString(R.string._free_total, "1.64 MB", "4.10 MB"), home.textViewStorageUsedInfo.getText().toString());
    }

    @Test
    public void togglesShowTheStateTheirReceiversAndObserverReport() throws Exception {
        MainActivity activity = launch();
        MainFragment home = home(activity);
        // The two circle colours every toggle is checked against.
        int on = context.getColor(R.color.gmc_color_blue_A400);
        int off = context.getColor(R.color.gmc_color_grey_400);
        assertEquals(off, circle(home.circleImageViewAirplaneMode));
        // Toggles whose state is not yet known start with the off circle.
        for (CircleImageView toggle : new CircleImageView[]{home.circleImageViewSound, home.circleImageViewBrightness, home.circleImageViewBluetooth}) {
            assertEquals(off, circle(toggle));
        }

        // The setting holds the airplane state; the broadcast prompts the fragment to show it.
        Settings.Global.putInt(context.getContentResolver(), Settings.Global.AIRPLANE_MODE_ON, 1);
        context.sendBroadcast(new Intent(Intent.ACTION_AIRPLANE_MODE_CHANGED));
        // The Bluetooth state comes from the broadcast extra; turning on already counts as on.
        context.sendBroadcast(new Intent(BluetoothAdapter.ACTION_STATE_CHANGED).putExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_TURNING_ON));
        // Location is enabled in the shadow, then announced by the providers-changed broadcast.
        shadowOf(context.getSystemService(LocationManager.class)).setLocationEnabled(true);
        context.sendBroadcast(new Intent(LocationManager.PROVIDERS_CHANGED_ACTION));
        idle(1);
        assertEquals(on, circle(home.circleImageViewAirplaneMode));
        assertEquals(on, circle(home.circleImageViewBluetooth));
        assertEquals(on, circle(home.circleImageViewLocation));

        // At ring volume 0 the icon tells vibrate from silent.
        AudioManager audio = context.getSystemService(AudioManager.class);
        // Vibrate with ring volume 0 picks the vibration icon, and the circle still shows as on.
        audio.setRingerMode(AudioManager.RINGER_MODE_VIBRATE);
        context.sendBroadcast(new Intent("android.media.VOLUME_CHANGED_ACTION")
                .putExtra("android.media.EXTRA_VOLUME_STREAM_TYPE", AudioManager.STREAM_RING)
                .putExtra("android.media.EXTRA_VOLUME_STREAM_VALUE", 0));
        idle(1);
        assertEquals(R.drawable.ic_vibration, icon(home.circleImageViewSound));
        assertEquals(on, circle(home.circleImageViewSound));

        // Tapping sync flips the master switch, and the sync observer shows the new state.
        boolean sync = ContentResolver.getMasterSyncAutomatically();
        // The state is recorded before the tap, so the assertions hold whichever way the shadow
        // starts.
        tap(home.circleImageViewSyncData);
        assertEquals(!sync, ContentResolver.getMasterSyncAutomatically());
        // The circle shows the new state: on if sync was off before, off if it was on.
        assertEquals(sync ? off : on, circle(home.circleImageViewSyncData));

        // A device without Bluetooth has no default adapter; the tap does nothing.
        ShadowBluetoothAdapter.setIsBluetoothSupported(false);
        // With Bluetooth unsupported there is no adapter to toggle, so the circle keeps the on
        // state from the earlier broadcast.
        tap(home.circleImageViewBluetooth);
        assertEquals(on, circle(home.circleImageViewBluetooth));
    }

    @Test
    public void wifiAndMobileDataOpenTheInternetPanelAndReadTheStateOnReturn() throws Exception {
        MainActivity activity = launch();
        MainFragment home = home(activity);
        ShadowActivity shadow = shadowOf(activity);
        tap(home.circleImageViewMobileData);
        // Both toggles open the internet connectivity panel for a result instead of switching the
        // radio themselves.
        assertEquals(Settings.Panel.ACTION_INTERNET_CONNECTIVITY, shadow.getNextStartedActivityForResult().intent.getAction());
        tap(home.circleImageViewWifi);
        // The wifi request is kept so its result can be delivered back to it.
        Intent panel = shadow.getNextStartedActivityForResult().intent;
        assertEquals(Settings.Panel.ACTION_INTERNET_CONNECTIVITY, panel.getAction());

        ConnectivityManager connectivity = context.getSystemService(ConnectivityManager.class);
        NetworkCapabilities wifi = ShadowNetworkCapabilities.newInstance();
        shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        // The active network now reports the wifi transport, read when the result arrives.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), wifi);
        shadow.receiveResult(panel, Activity.RESULT_OK, null);
        // No idle is needed: delivering the result updates the circle at once.
        assertEquals(context.getColor(R.color.gmc_color_blue_A400), circle(home.circleImageViewWifi));
    }

    @Test
    public void locationOpensTheLocationSettingsWithGpsOnOrWhenTheSettingsCheckFails() {
        MainActivity activity = launch();
        MainFragment home = home(activity);
        tap(home.circleImageViewLocation);
        // The first tap, before GPS is enabled, already opens location settings.
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
        shadowOf(context.getSystemService(LocationManager.class)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        tap(home.circleImageViewLocation);
        // With GPS enabled the tap opens the same settings screen.
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
    }

    @Test
    public void soundCyclesNormalVibrateSilentAskingForDoNotDisturbAccess() {
        MainActivity activity = launch();
        MainFragment home = home(activity);
        AudioManager audio = context.getSystemService(AudioManager.class);
        // Cycle order: normal, vibrate, silent, then back to normal.
        audio.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
        tap(home.circleImageViewSound);
        assertEquals(AudioManager.RINGER_MODE_VIBRATE, audio.getRingerMode());

        shadowOf(context.getSystemService(NotificationManager.class)).setNotificationPolicyAccessGranted(false);
        // Going to silent needs Do Not Disturb access; without it the mode stays vibrate and a
        // dialog asks first.
        tap(home.circleImageViewSound);
        assertEquals(AudioManager.RINGER_MODE_VIBRATE, audio.getRingerMode());
        confirm();
        Intent access = shadowOf(activity).getNextStartedActivityForResult().intent;
        // Confirming starts the access settings screen for a result.
        assertEquals(Settings.ACTION_NOTIFICATION_POLICY_ACCESS_SETTINGS, access.getAction());
        shadowOf(context.getSystemService(NotificationManager.class)).setNotificationPolicyAccessGranted(true);
        // Once access is granted, the returned result completes the pending switch to silent.
        shadowOf(activity).receiveResult(access, Activity.RESULT_OK, null);
        assertEquals(AudioManager.RINGER_MODE_SILENT, audio.getRingerMode());

        tap(home.circleImageViewSound);
        // From silent a tap wraps back to normal.
        assertEquals(AudioManager.RINGER_MODE_NORMAL, audio.getRingerMode());
    }

    @Test
    public void rotateAndBrightnessAskForWriteSettingsAndActOnReturn() throws Exception {
        MainActivity activity = launch();
        MainFragment home = home(activity);
        AppOpsManager ops = context.getSystemService(AppOpsManager.class);
        Settings.System.putInt(context.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 0);
        // Rotation starts off and write-settings is denied through its app op.
        shadowOf(ops).setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), context.getPackageName(), AppOpsManager.MODE_ERRORED);

        tap(home.circleImageViewAutoRotateScreen);
        // Without write access the tap shows a dialog; confirming opens the write-settings screen
        // for a result.
        confirm();
        ShadowActivity.IntentForResult rotate = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, rotate.intent.getAction());
        shadowOf(ops).setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), context.getPackageName(), AppOpsManager.MODE_ALLOWED);
        shadowOf(activity).receiveResult(rotate.intent, Activity.RESULT_OK, null);
        // On return with access granted, the pending rotation change is applied and auto-rotate
        // turns on.
        assertEquals(1, Settings.System.getInt(context.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION));

        shadowOf(ops).setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), context.getPackageName(), AppOpsManager.MODE_ERRORED);
        tap(home.circleImageViewBrightness);
        // The brightness card stays hidden while write access is missing.
        assertEquals(View.GONE, home.cardViewBrightness.getVisibility());
        confirm();
        ShadowActivity.IntentForResult brightness = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, brightness.intent.getAction());
        shadowOf(ops).setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), context.getPackageName(), AppOpsManager.MODE_ALLOWED);
        Settings.System.putInt(context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE, Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC);
        // Automatic mode and level 40 are set before the result, to check what the card reads on
        // return.
        Settings.System.putInt(context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 40);
        shadowOf(activity).receiveResult(brightness.intent, Activity.RESULT_OK, null);
        assertEquals(View.VISIBLE, home.cardViewBrightness.getVisibility());
        assertEquals(40, home.seekBarBrightness.getProgress());
        // Showing the card switched brightness to manual mode, 0, and the seek bar started at the
        // stored 40.
        assertEquals(0, Settings.System.getInt(context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE));

        home.seekBarBrightness.setProgress(120);
        // Moving the seek bar writes the level straight to the system setting.
        assertEquals(120, Settings.System.getInt(context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS));
        tap(home.textViewDone);
        // Done hides the card again.
        assertEquals(View.GONE, home.cardViewBrightness.getVisibility());
    }

    @Test
    public void featureButtonsAndBaseTilesOpenTheirScreens() {
        // Pairs of view id and expected destination; feature buttons and base tiles that lead to
        // the same screen are both listed.
        int[][] targets = {{R.id.fancyButtonOptimizeNow, R.id.nav_optimizing}, {R.id.fancyButtonBoostNow, R.id.nav_ram_booster},
                {R.id.fancyButtonJunkCleaner, R.id.nav_junk_cleaner}, {R.id.fancyButtonCoolDown, R.id.nav_cpu_cooler},
                {R.id.fancyButtonAppManager, R.id.nav_app_manager}, {R.id.fancyButtonNotificationCleaner, R.id.nav_notification_cleaner},
                {R.id.fancyButtonLargeFile, R.id.nav_large_file}, {R.id.constraintLayoutJunkCleaner, R.id.nav_junk_cleaner},
                {R.id.constraintLayoutCPUCooler, R.id.nav_cpu_cooler}, {R.id.constraintLayoutAppManager, R.id.nav_app_manager},
                {R.id.constraintLayoutRamBooster, R.id.nav_ram_booster}};
        for (int[] target : targets) {
            // A fresh activity per pair, since each tap leaves the home screen.
            MainActivity activity = launch();
            tap(home(activity).getView().findViewById(target[0]));
            assertEquals(target[1], activity.navController.getCurrentDestination().id);
        }
    }

    @Test
    public void withoutAccessATileStoresItsScreenAndAsksForAccess() {
        AppOpsManager ops = context.getSystemService(AppOpsManager.class);
        // Usage-stats access is denied before launch, overriding setUp's grant.
        shadowOf(ops).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), context.getPackageName(), AppOpsManager.MODE_ERRORED);
        MainActivity activity = launch();
        // The launch already opened the permission dialog; dismissing it first makes the showing
        // check below prove that the tap reopened it.
        activity.permissionDialog.dismiss();
        tap(home(activity).getView().findViewById(R.id.constraintLayoutRamBooster));
        // The tapped tile's destination is stored while the app stays on home.
        assertEquals(R.id.nav_ram_booster, SystemUtils.pendingDestination);
        assertTrue(activity.permissionDialog.isShowing());
        assertEquals(R.id.nav_home, activity.navController.getCurrentDestination().id);
    }

    @Test
    public void promoButtonsOpenTheirStorePages() {
        MainActivity activity = launch();
        View view = home(activity).getView();
        tap(view.findViewById(R.id.lnBtnAppMusicPlayer));
        // Each promo button starts an activity whose data is a market details URI for that app's
        // package.
        assertEquals("market://details?id=com.example.tunes", shadowOf(activity).getNextStartedActivity().getDataString());
        tap(view.findViewById(R.id.lnBtnAppSudoku));
        assertEquals("market://details?id=com.example.numbers", shadowOf(activity).getNextStartedActivity().getDataString());
        tap(view.findViewById(R.id.lnBtnAppMoneyTracker));
        assertEquals("market://details?id=com.example.budget", shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void overheatWarningShowsOnResumeOnlyWithoutARecentCoolDown() {
        MainActivity activity = launch();
        MainFragment home = home(activity);
        // Nothing stored a cool-down, so the warning shows after launch.
        assertEquals(View.VISIBLE, home.textViewWarning.getVisibility());

        // A cool-down five minutes ago, 300,000 ms back, counts as recent.
        SharedPrefs.saveLong(context, "shared.pref.last.cpu.cool.down.time", System.currentTimeMillis() - 5 * 60 * 1000L);
        // Pause then resume reruns the resume-time check that reads the stored time.
        activity.onPause();
        activity.onResume();
        idle(1);
        assertEquals(View.INVISIBLE, home.textViewWarning.getVisibility());
    }
}
