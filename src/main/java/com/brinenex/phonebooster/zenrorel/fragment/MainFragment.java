/*
 * Shows a device dashboard with battery level, temperature, voltage and charge estimate, RAM and
 * storage use, and a row of round quick-toggle icons for Wi-Fi, mobile data, location, sound,
 * Bluetooth, airplane mode, auto-rotate, dark mode, sync and brightness. setupViews runs from
 * onViewCreated and sets the on/off colours, the temperature unit and the memory figures. onStart
 * then registers broadcast receivers, a settings observer and a sync listener that repaint the
 * icons when system state changes, and onStop removes them. Tapping an icon either changes the
 * setting directly or opens a system panel, settings screen or permission dialog. The answers come
 * back through onActivityResult, onRequestPermissionsResult or helper listeners that call the
 * fragment's public methods. Feature buttons map to drawer destinations and navigate after
 * activity.showAd, or they record the destination and ask for permissions first.
 */
package com.brinenex.phonebooster.zenrorel.fragment;

import android.Manifest;
import android.animation.AnimatorSet;
import android.annotation.SuppressLint;
import android.app.NotificationManager;
import android.app.UiModeManager;
import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SyncStatusObserver;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.database.ContentObserver;
import android.location.LocationManager;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.PowerManager;
import android.provider.Settings;
import android.text.Html;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import at.grabner.circleprogress.CircleProgressView;

import ads.AdManager;
import ads.LocationSettingsCheck;
import ads.ResultRegistration;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brinenex.phonebooster.zenrorel.App;
import com.brinenex.phonebooster.zenrorel.R;
import com.brinenex.phonebooster.zenrorel.model.Setting;
import com.brinenex.phonebooster.zenrorel.services.BatteryService;

import battery.BatteryStatus;

import de.hdodenhof.circleimageview.CircleImageView;

import java.lang.reflect.Field;

import app.zenrorel.listeners.BrightnessCardDoneListener;
import app.zenrorel.listeners.DismissListener;
import listeners.InternetPanelListener;
import listeners.LocationSettingsListener;
import app.zenrorel.listeners.OpenAccessSettingsListener;
import listeners.RingerModeClickListener;
import listeners.SyncStatusListener;

import logging.AppLog;

import me.itangqi.waveloadingview.WaveLoadingView;

import mehdi.sakout.fancybuttons.FancyButton;

import runnables.SplashOrWarningRunnable;

import app.util.BatteryUtils;
import app.util.SystemUtils;

import util.DeviceUtils;
import util.DialogUtil;
import util.FileSizeFormatter;
import util.NetworkUtils;
import util.SharedPrefs;
import util.StringFormatter;

import wrappers.TaskOutcomeListener;

@SuppressLint("NonConstantResourceId")
public class MainFragment extends BaseFragment {
    /**
     * Views bound by ButterKnife in onCreateView; they are null until that bind, and the receivers
     * below write to them directly.
     */
    @BindView public CardView cardViewBrightness;
    @BindView public CircleImageView circleImageViewAirplaneMode;
    @BindView public CircleImageView circleImageViewAutoRotateScreen;
    @BindView public CircleImageView circleImageViewBluetooth;
    @BindView public CircleImageView circleImageViewBrightness;
    @BindView public CircleImageView circleImageViewDarkMode;
    @BindView public CircleImageView circleImageViewLocation;
    @BindView public CircleImageView circleImageViewMobileData;
    @BindView public CircleImageView circleImageViewSound;
    @BindView public CircleImageView circleImageViewSyncData;
    @BindView public CircleImageView circleImageViewWifi;
    @BindView public CircleProgressView circleProgressView;
    @BindView public TextView textViewBatteryCapRemaining;
    @BindView public TextView textViewBatteryTemp;
    @BindView public TextView textViewBatteryVoltage;
    @BindView public TextView textViewDone;
    @BindView public TextView textViewEstimatedBTL;
    @BindView public TextView textViewEstimatedHourMinute;
    @BindView public TextView textViewRamLevel;
    @BindView public TextView textViewRamUsedInfo;
    @BindView public TextView textViewStorageLevel;
    @BindView public TextView textViewStorageUsedInfo;
    @BindView public TextView textViewTemperature;
    @BindView public TextView textViewTemperatureState;
    @BindView public TextView textViewTemperatureUnit;
    @BindView public TextView textViewWarning;
    @BindView public WaveLoadingView waveLoadingView;
    @BindView public LinearLayout linearLayoutMediumAd;
    @BindView public SeekBar seekBarBrightness;
    @BindView public ImageView imageViewChargingStatus;
    /**
     * Fill and border colours for the toggle icons, colorOn for enabled and colorOff for disabled.
     * They stay 0 until setupViews sets them in onViewCreated, which runs before onStart first
     * paints the icons.
     */
    public int colorOff;
    public int colorOn;
    /**
     * Set from the stored unit setting in setupViews; when true, updateBatteryInfo converts the
     * Celsius reading to Fahrenheit.
     */
    public boolean fahrenheit;
    /**
     * Epoch millis of the last recorded cool-down, loaded in onResume; updateBatteryInfo adds its
     * offset when this is 30 minutes or more in the past.
     */
    public long lastCpuCoolDownTime;
    /**
     * Label shown after temperatures, the temp_f or temp_c string matching fahrenheit.
     */
    public String temperatureUnit;
    /**
     * Created in onCreate; its callback is replaced before each launch, so the internet panel
     * result reaches the InternetPanelListener built for the icon that was tapped.
     */
    public ResultRegistration internetPanelLauncher;
    /**
     * Filters for the system-state receivers below; onStart pairs each filter with a receiver.
     */
    public final IntentFilter locationIntentFilter
            = new IntentFilter(LocationManager.PROVIDERS_CHANGED_ACTION);
    public final IntentFilter wifiIntentFilter
            = new IntentFilter(WifiManager.WIFI_STATE_CHANGED_ACTION);
    public final IntentFilter connectivityIntentFilter
            = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
    public final IntentFilter bluetoothIntentFilter
            = new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED);
    public final IntentFilter airplaneIntentFilter
            = new IntentFilter(Intent.ACTION_AIRPLANE_MODE_CHANGED);
    /**
     * Repaints the airplane icon, and only for the airplane-mode action.
     */
    public final BroadcastReceiver airplaneModeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (Intent.ACTION_AIRPLANE_MODE_CHANGED.equals(action)) {
                updateAirplaneModeState();
            }
        }
    };
    /**
     * Repaints the location icon when the set of enabled location providers changes.
     */
    public final BroadcastReceiver locationReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (LocationManager.PROVIDERS_CHANGED_ACTION.equals(action)) {
                updateLocationState();
            }
        }
    };
    /**
     * This receiver and connectivityReceiver call the same refresh, so Wi-Fi state broadcasts and
     * connectivity broadcasts lead to the same repaint of both icons.
     */
    public final BroadcastReceiver wifiReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            updateWifiAndMobileDataState();
        }
    };
    public final BroadcastReceiver connectivityReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            updateWifiAndMobileDataState();
        }
    };
    /**
     * Keeps the sound icon in step with the ring stream volume and the ringer mode.
     */
    public final BroadcastReceiver volumeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            // The volume action is matched by its literal string. Its extras carry the stream type
            // and new value as Integers, which the casts unbox. Changes to any stream other than
            // STREAM_RING are ignored.
            if ("android.media.VOLUME_CHANGED_ACTION".equals(intent.getAction())) {
                int streamType = (int) intent.getExtras().get("android.media.EXTRA_VOLUME_STREAM_TYPE");
                int streamValue = (int) intent.getExtras().get("android.media.EXTRA_VOLUME_STREAM_VALUE");
                if (streamType == AudioManager.STREAM_RING) {
                    if (streamValue > 0) {
                        circleImageViewSound.setCircleBackgroundColor(colorOn);
                        circleImageViewSound.setBorderColor(colorOn);
                        circleImageViewSound.setImageResource(R.drawable.ic_volume_on);
                    } else {
                        // A ring volume of 0 can mean vibrate or silent, so the ringer mode
                        // decides which icon to show.
                        if (audioManager.getRingerMode() == AudioManager.RINGER_MODE_VIBRATE) {
                            circleImageViewSound.setCircleBackgroundColor(colorOn);
                            circleImageViewSound.setBorderColor(colorOn);
                            circleImageViewSound.setImageResource(R.drawable.ic_vibration);
                        } else {
                            circleImageViewSound.setCircleBackgroundColor(colorOff);
                            circleImageViewSound.setBorderColor(colorOff);
                            circleImageViewSound.setImageResource(R.drawable.ic_silent);
                        }
                    }
                }
            } else {
                if (AudioManager.RINGER_MODE_CHANGED_ACTION.equals(intent.getAction())) {
                    // Silent is drawn off, while vibrate and normal are drawn on with their own
                    // images; any other value leaves the icon as it was.
                    switch (audioManager.getRingerMode()) {
                        case AudioManager.RINGER_MODE_SILENT:
                            circleImageViewSound.setCircleBackgroundColor(colorOff);
                            circleImageViewSound.setBorderColor(colorOff);
                            circleImageViewSound.setImageResource(R.drawable.ic_silent);
                            break;
                        case AudioManager.RINGER_MODE_VIBRATE:
                            circleImageViewSound.setCircleBackgroundColor(colorOn);
                            circleImageViewSound.setBorderColor(colorOn);
                            circleImageViewSound.setImageResource(R.drawable.ic_vibration);
                            break;
                        case AudioManager.RINGER_MODE_NORMAL:
                            circleImageViewSound.setCircleBackgroundColor(colorOn);
                            circleImageViewSound.setBorderColor(colorOn);
                            circleImageViewSound.setImageResource(R.drawable.ic_volume_on);
                            break;
                    }
                }
            }
        }
    };
    /**
     * Rebuilds the battery panel from each battery or power broadcast. Any exception while parsing
     * or drawing is swallowed, and the previous display stays.
     */
    public final BroadcastReceiver batteryReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                BatteryStatus batteryStatus = BatteryUtils.parseBatteryIntent(activity, intent);
                updateBatteryInfo(MainFragment.this, batteryStatus);
                // The level picks the icon. Up to 15 keeps the base icon; 16–25, 26–50 and 51–75
                // pick the matching step; above 75 picks the full icon. For example, level 40
                // fails the first test and passes the second, which gives the 50 icon.
                int batteryResource = R.drawable.ic_battery_16dp;
                if (batteryStatus.level > 15 && batteryStatus.level <= 25) {
                    batteryResource = R.drawable.ic_battery_16dp_25;
                } else if (batteryStatus.level > 15 && batteryStatus.level <= 50) {
                    batteryResource = R.drawable.ic_battery_16dp_50;
                } else if (batteryStatus.level > 15 && batteryStatus.level <= 75) {
                    batteryResource = R.drawable.ic_battery_16dp_75;
                } else if (batteryStatus.level > 75) {
                    batteryResource = R.drawable.ic_battery_16dp_100;
                }

                // While charging, the flash icon replaces the level icon, and the label shows the
                // full status, a time to full charge, or the plain status.
                if (batteryStatus.charging) {
                    batteryResource = R.drawable.ic_flash_on_24;
                    textViewEstimatedBTL.setText(activity.getString(R.string.est_full_charging_time));
                    if (batteryStatus.status.equalsIgnoreCase(activity.getString(R.string.battery_status_full))) {
                        textViewEstimatedBTL.setText(activity.getString(R.string.battery_status));
                        textViewEstimatedHourMinute.setText(batteryStatus.status);
                    } else {
                        // A result of 0 and a negative result both fall back to the status text;
                        // only a positive value is formatted as a duration.
                        long chargeTimeLeft = BatteryUtils.getChargeTimeRemaining(activity);
                        if (chargeTimeLeft == 0) {
                            textViewEstimatedBTL.setText(activity.getString(R.string.battery_status));
                            textViewEstimatedHourMinute.setText(batteryStatus.status);
                        } else if (chargeTimeLeft > 0) {
                            String duration = StringFormatter.formatDuration(chargeTimeLeft);
                            // The formatted duration is split on colons and read from the end. The
                            // second-to-last part is minutes, and the third-to-last is hours,
                            // parsed to drop leading zeros. For example, 01:05:30 gives 1h 05m
                            // with the unit letters shrunk by nested small tags, and the last part
                            // is not shown.
                            String[] durationParts = duration.split(":");
                            StringBuilder sb = new StringBuilder();
                            if (durationParts.length > 1) {
                                sb.append(durationParts[durationParts.length - 2]);
                                sb.append("<small><small><small>m</small></small></small>");
                            }
                            if (durationParts.length > 2) {
                                sb.insert(0, "<small><small><small>h</small></small></small> ");
                                sb.insert(0, Integer.parseInt(durationParts[durationParts.length - 3]));
                            }

                            // With fewer than two parts nothing was appended, so the health text
                            // is shown instead of a time.
                            if (sb.length() == 0) {
                                textViewEstimatedBTL.setText(activity.getString(R.string.battery_status));
                                textViewEstimatedHourMinute.setText(batteryStatus.health);
                            } else {
                                textViewEstimatedBTL.setText(activity.getString(R.string.est_full_charging_time));
                                textViewEstimatedHourMinute.setText(Html.fromHtml(sb.toString()));
                            }
                        } else {
                            textViewEstimatedBTL.setText(activity.getString(R.string.battery_status));
                            textViewEstimatedHourMinute.setText(batteryStatus.status);
                        }
                    }
                } else {
                    // On battery, the remaining-time branch is entered only once BatteryService
                    // has a launch count above 0 and a day has passed since the stored first run
                    // time. A missing first run time defaults to now, which gives a delta of 0.
                    long now = System.currentTimeMillis();
                    long firstRunTime = SharedPrefs.getLong(App.getInstance(), "FIRST_RUN_TIME", now);
                    long delta = now - firstRunTime;
                    if (BatteryService.launchCount > 0 && delta >= DateUtils.DAY_IN_MILLIS) {
                        textViewEstimatedBTL.setText(App.getInstance().getString(R.string.battery_remaining));
                        StringBuilder sb = new StringBuilder();

                        if (sb.length() == 0) {
                            textViewEstimatedBTL.setText(activity.getString(R.string.battery_status));
                            textViewEstimatedHourMinute.setText(Html.fromHtml(sb.toString()));
                        } else {
                            textViewEstimatedBTL.setText(activity.getString(R.string.battery_remaining));
                            textViewEstimatedHourMinute.setText(Html.fromHtml(sb.toString()));
                        }
                    } else {
                        // Otherwise the health text is shown under the plain status label.
                        textViewEstimatedBTL.setText(activity.getString(R.string.battery_status));
                        textViewEstimatedHourMinute.setText(batteryStatus.health);
                    }
                }
                // The icon, the wave fill and the ring progress are all driven by the same level
                // value.
                imageViewChargingStatus.setImageResource(batteryResource);
                waveLoadingView.setProgressValue(batteryStatus.level);
                circleProgressView.setValueAnimated(batteryStatus.level);
            } catch (Exception ignored) {
            }

        }
    };
    /**
     * Sync-settings observer. Its handle from addStatusChangeListener is kept in
     * syncStatusListenerHandle so onStop can remove it.
     */
    public final SyncStatusObserver syncStatusObserver = new SyncStatusListener(this);
    public Object syncStatusListenerHandle;
    /**
     * Paints the Bluetooth icon from the state extra. Turning-on counts as on, and a missing extra
     * defaults to ERROR, which counts as off.
     */
    public final BroadcastReceiver bluetoothReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals(android.bluetooth.BluetoothAdapter.ACTION_STATE_CHANGED)) {
                final int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR);
                boolean enabled = state == BluetoothAdapter.STATE_ON || state == BluetoothAdapter.STATE_TURNING_ON;
                circleImageViewBluetooth.setCircleBackgroundColor(enabled ? colorOn : colorOff);
                circleImageViewBluetooth.setBorderColor(enabled ? colorOn : colorOff);
            }
        }
    };
    /**
     * Watches the auto-rotate setting. The Handler is bound to the looper of the thread that
     * constructs the fragment, so onChange runs there and can touch views.
     */
    public ContentObserver accelerometerObserver = new ContentObserver(new Handler()) {
        @Override
        public void onChange(boolean selfChange) {
            updateAutoRotateState();
        }
    };
    /**
     * Both filters are built in onCreate and registered with their receivers in onStart.
     */
    public IntentFilter batteryIntentFilter;
    public IntentFilter volumeIntentFilter;

    /**
     * Static, and works on the given fragment instance. It fills the temperature, voltage,
     * remaining capacity and temperature-state line from a parsed BatteryStatus. The offset is
     * applied before unit conversion: 30.0 with no recent cool-down becomes 32.5, and in
     * Fahrenheit 32.5 × 1.8 + 32 = 90.5.
     */
    public static void updateBatteryInfo(MainFragment fragment, BatteryStatus status) {
        float temperature = status.temperature;
        // Without a cool-down in the last 30 minutes the shown temperature is raised
        if (System.currentTimeMillis() - fragment.lastCpuCoolDownTime >= 30 * DateUtils.MINUTE_IN_MILLIS) {
            temperature += 2.5f;
        }

        if (fragment.fahrenheit) {
            temperature = (float) (temperature * 1.8 + 32);
        }

        fragment.textViewBatteryTemp.setText(StringFormatter.format("%.1f %s", temperature, fragment.temperatureUnit));
        fragment.textViewBatteryVoltage.setText(fragment.activity.getString(R.string.voltage_current, status.voltage));
        // Remaining capacity is the capacity scaled by the level percent in floating point; for
        // example, 4000 at level 60 gives 2400.0.
        fragment.textViewBatteryCapRemaining.setText(fragment.activity.getString(R.string.capacity_remaining, (status.capacity * status.level / 100.0)));
        fragment.textViewTemperature.setText(StringFormatter.format("%.1f", temperature));
        fragment.textViewTemperatureUnit.setText(fragment.temperatureUnit);
        String temperatureStatus;
        // Health values matching cold or good count as normal and colour the reading blue; any
        // other health text is shown as the state, in orange.
        if (fragment.activity.getString(R.string.battery_health_cold).equalsIgnoreCase(status.health)
                || fragment.activity.getString(R.string.battery_health_good).equalsIgnoreCase(status.health)) {
            temperatureStatus = fragment.activity.getString(R.string.cpu_temp_normal);
            fragment.textViewTemperature.setTextColor(ContextCompat.getColor(fragment.activity, R.color.gmc_color_blue_700));
            fragment.textViewTemperatureUnit.setTextColor(ContextCompat.getColor(fragment.activity, R.color.gmc_color_blue_700));
        } else {
            temperatureStatus = status.health;
            fragment.textViewTemperature.setTextColor(ContextCompat.getColor(fragment.activity, R.color.gmc_color_orange_700));
            fragment.textViewTemperatureUnit.setTextColor(ContextCompat.getColor(fragment.activity, R.color.gmc_color_orange_700));
        }
        fragment.textViewTemperatureState.setText(fragment.activity.getString(R.string.msg_cpu_temperature_, temperatureStatus));
    }

    /**
     * Routes the results of activities started for a result back into the matching action; any
     * exception is swallowed.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            // Request codes 0 and 2 equal AudioManager's RINGER_MODE_SILENT and
            // RINGER_MODE_NORMAL, and the code is passed on as the mode to set. The M check
            // matches the API level that setRingerModeOrAskAccess's access check needs.
            if (requestCode == 2 || requestCode == 0) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    setRingerModeOrAskAccess(requestCode);
                }
            } else if (requestCode == 302) {
                // 302 retries the brightness slider and 301 the auto-rotate toggle after
                // returning; both methods check the write-settings permission again themselves.
                setupBrightness();
            } else if (requestCode == 301) {
                toggleAutoRotate();
            } else if (requestCode == 304) {
                // 304 and 306 are only logged; the dark-mode icon is refreshed by
                // onConfigurationChanged and onStart instead.
                AppLog.log("RC_LOCATION_PERMISSION");
            } else if (requestCode == 306) {
                AppLog.log("RC_DISPLAY_SETTING");
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Sets up the panel result launcher and the battery and volume filters before any view exists;
     * onStart registers them.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        internetPanelLauncher = new ResultRegistration(this);
        batteryIntentFilter = new IntentFilter();
        batteryIntentFilter.addAction(Intent.ACTION_POWER_CONNECTED);
        batteryIntentFilter.addAction(Intent.ACTION_POWER_DISCONNECTED);
        batteryIntentFilter.addAction(Intent.ACTION_POWER_USAGE_SUMMARY);
        // ACTION_BATTERY_CHANGED is sticky, so registering batteryReceiver in onStart delivers the
        // current battery state at once and the panel fills without waiting for a change.
        batteryIntentFilter.addAction(Intent.ACTION_BATTERY_CHANGED);
        batteryIntentFilter.addAction(Intent.ACTION_BATTERY_LOW);
        batteryIntentFilter.addAction(Intent.ACTION_BATTERY_OKAY);
        // Volume changes and ringer-mode changes both go to volumeReceiver, which tells them apart
        // by action.
        volumeIntentFilter = new IntentFilter("android.media.VOLUME_CHANGED_ACTION");
        volumeIntentFilter.addAction(AudioManager.RINGER_MODE_CHANGED_ACTION);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates the home layout and binds the view fields; the unbinder is kept so the binding
        // can be released later.
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void O(Menu menu) {
        // Hands the menu on to setMenuItemsVisible.
        setMenuItemsVisible(menu);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Handles runtime permission answers. An empty result array makes grantResults[0] throw,
        // the catch swallows it, and nothing else happens.
        try {
            // 303 is the mobile-data permission requested in onFootFunctionClick; once granted,
            // the data state is flipped from its current value.
            if (requestCode == 303) {
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    NetworkUtils.setMobileDataEnabled(activity, !NetworkUtils.isMobileDataEnabled(activity));
                }
            } else if (requestCode == 304) {
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    AppLog.log("coarse location permission granted");
                } else {
                    // A refused location permission sends the user to this app's details screen in
                    // system settings.
                    Intent intent = new Intent();
                    intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    Uri uri = Uri.fromParts("package", activity.getPackageName(), null);
                    intent.setData(uri);
                    startActivity(intent);
                }
            }
        } catch (Exception ignored) {

        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // This must be read before SplashOrWarningRunnable runs and before the next battery update. When
        // no cool-down was ever stored it defaults to 0, so the temperature offset always applies.
        lastCpuCoolDownTime = SharedPrefs.getLong(activity, "shared.pref.last.cpu.cool.down.time", 0L);
        // The warning line is hidden on each resume before the posted SplashOrWarningRunnable runs
        // after the current message.
        textViewWarning.setVisibility(View.INVISIBLE);
        new Handler().post(new SplashOrWarningRunnable(this));
    }

    @Override
    public void onStart() {
        // Registers every receiver, the auto-rotate observer and the sync listener, then paints
        // the icons whose state is not delivered on registration. Each registration needs its
        // match in onStop, because unregistering a receiver that was never registered throws
        // IllegalArgumentException.
        super.onStart();
        activity.registerReceiver(connectivityReceiver, wifiIntentFilter);
        activity.registerReceiver(wifiReceiver, connectivityIntentFilter);
        activity.registerReceiver(locationReceiver, locationIntentFilter);
        activity.registerReceiver(batteryReceiver, batteryIntentFilter);
        activity.registerReceiver(volumeReceiver, volumeIntentFilter);
        activity.registerReceiver(bluetoothReceiver, bluetoothIntentFilter);
        activity.registerReceiver(airplaneModeReceiver, airplaneIntentFilter);
        activity.getContentResolver().registerContentObserver(android.provider.Settings.System.getUriFor(Settings.System.ACCELEROMETER_ROTATION), true, accelerometerObserver);
        syncStatusListenerHandle = ContentResolver.addStatusChangeListener(ContentResolver.SYNC_OBSERVER_TYPE_SETTINGS, syncStatusObserver);

        // The views and colours are ready here because onViewCreated has already run setupViews.
        updateWifiAndMobileDataState();
        updateDarkModeState();
        updateLocationState();
        updateAirplaneModeState();
    }

    @Override
    public void onStop() {
        // Removes everything onStart added, so no receiver or observer touches the views while the
        // fragment is stopped.
        super.onStop();
        activity.unregisterReceiver(connectivityReceiver);
        activity.unregisterReceiver(wifiReceiver);
        activity.unregisterReceiver(locationReceiver);
        activity.unregisterReceiver(batteryReceiver);
        activity.unregisterReceiver(volumeReceiver);
        activity.unregisterReceiver(bluetoothReceiver);
        activity.unregisterReceiver(airplaneModeReceiver);
        activity.getContentResolver().unregisterContentObserver(accelerometerObserver);
        ContentResolver.removeStatusChangeListener(syncStatusListenerHandle);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Configures the bound views once for each created view.
        setupViews();
    }

    public final void updateAirplaneModeState() {
        ContentResolver cr = activity.getContentResolver();
        // Airplane mode counts as on when the global setting reads 1; a missing setting defaults
        // to 0 and is shown as off.
        boolean isEnabled = Settings.Global.getInt(cr, Settings.Global.AIRPLANE_MODE_ON, 0) == 1;
        circleImageViewAirplaneMode.setCircleBackgroundColor(isEnabled ? colorOn : colorOff);
        circleImageViewAirplaneMode.setBorderColor(isEnabled ? colorOn : colorOff);
    }

    public final void updateDarkModeState() {
        UiModeManager uiModeManager = (UiModeManager) activity.getSystemService(Context.UI_MODE_SERVICE);
        // Only MODE_NIGHT_YES counts as on; auto and no both show the icon as off.
        boolean isNightMode = uiModeManager.getNightMode() == UiModeManager.MODE_NIGHT_YES;
        AppLog.log("checkDarkNightMode isNightMode=%s", isNightMode);
        circleImageViewDarkMode.setCircleBackgroundColor(isNightMode ? colorOn : colorOff);
        circleImageViewDarkMode.setBorderColor(isNightMode ? colorOn : colorOff);
    }


    public final void updateLocationState() {
        LocationManager manager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        boolean enabled;
        // From P, the single isLocationEnabled answer is used. Before that, location counts as on
        // if either the network provider or the GPS provider is enabled.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            enabled = manager.isLocationEnabled();
        } else {
            enabled = manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
                    || manager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        }
        circleImageViewLocation.setCircleBackgroundColor(enabled ? colorOn : colorOff);
        circleImageViewLocation.setBorderColor(enabled ? colorOn : colorOff);
    }

    public final void setupViews() {
        // Starts the native ad and hides the brightness card until setupBrightness shows it. It
        // then computes the colours, unit and memory figures that the other methods read. It must
        // run before the receivers fire, since they paint with colorOn and colorOff.
        activity.adManager.loadNativeAd(linearLayoutMediumAd, false);
        cardViewBrightness.setVisibility(View.GONE);
        textViewDone.setOnClickListener(new BrightnessCardDoneListener(this));
        // Maximum brightness read from the hidden PowerManager field, 255 if unavailable
        int maxBrightness = 255;
        PowerManager powerManager = (PowerManager) activity.getSystemService(Context.POWER_SERVICE);
        if (powerManager != null) {
            // Scans the declared fields by name; if no field matches or the read fails, the slider
            // keeps 255 as its maximum.
            for (Field field : powerManager.getClass().getDeclaredFields()) {
                if (field.getName().equals("BRIGHTNESS_ON")) {
                    field.setAccessible(true);
                    try {
                        maxBrightness = (int) field.get(powerManager);
                    } catch (IllegalAccessException ignored) {
                    }
                    break;
                }
            }
        }
        seekBarBrightness.setMax(maxBrightness);
        seekBarBrightness.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Writes every progress change straight to the system brightness. That includes
                // the setProgress call in setupBrightness, which writes back the value just read.
                Settings.System.putInt(activity.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        colorOn = ContextCompat.getColor(activity, R.color.gmc_color_blue_A400);
        colorOff = ContextCompat.getColor(activity, R.color.gmc_color_grey_400);
        // The unit setting stores a string resource id as decimal text and defaults to the id of
        // temp_c. It is compared against temp_f's id, and the label follows the unit used.
        Setting tempUnitSetting = Setting.getConfig("db.config.key.temperature.unit",
                new Setting("db.config.key.temperature.unit", String.valueOf(R.string.temp_c)));
        fahrenheit = tempUnitSetting.cfgValue.equalsIgnoreCase(String.valueOf(R.string.temp_f));
        temperatureUnit = activity.getString(fahrenheit ? R.string.temp_f : R.string.temp_c);
        AnimatorSet waveAnimator = waveLoadingView.J;
        if (waveAnimator != null) {
            waveAnimator.start();
        }
        // RAM used percent is (total − free) × 100 / total, with index 0 as total and 1 as free.
        // For example, 4096 MB total and 1024 MB free give 75. A total of 0 gives a non-number
        // float rather than an exception.
        long[] ramInfo = DeviceUtils.getMemoryInfo(activity);
        float ramUsedPercent = (ramInfo[0] - ramInfo[1]) * 100.0F / ramInfo[0];
        textViewRamLevel.setText(StringFormatter.format("%.0f", ramUsedPercent));
        textViewRamUsedInfo.setText(activity.getString(R.string._free_total,
                FileSizeFormatter.formatFileSize(activity, ramInfo[1]), FileSizeFormatter.formatFileSize(activity, ramInfo[0])));
        // Storage uses index 0 as total and 2 as free. The used percent follows the same formula
        // as RAM; for example, 64 GB total with 16 GB free shows 75.
        long[] storageInfo = DeviceUtils.getStorageInfo(3);
        String totalStorage = FileSizeFormatter.formatFileSize(activity, storageInfo[0]);
        long usedStorage = storageInfo[0] - storageInfo[2];
        String freeStorage = FileSizeFormatter.formatFileSize(activity, storageInfo[2]);
        float storageUsedPercent = usedStorage * 100.0F / storageInfo[0];
        textViewStorageLevel.setText(StringFormatter.format("%.0f", storageUsedPercent));
        textViewStorageUsedInfo.setText(activity.getString(R.string._free_total, freeStorage, totalStorage));
        // Paints the auto-rotate and sync icons now, since their observer and listener report only
        // later changes.
        updateAutoRotateState();
        updateSyncState();
    }

    public final void updateWifiAndMobileDataState() {
        // The Wi-Fi icon follows whether Wi-Fi is connected, and the mobile-data icon follows
        // whether mobile data is enabled, both as reported by NetworkUtils.
        boolean isWifiEnabled = NetworkUtils.isWifiConnected(activity);
        circleImageViewWifi.setCircleBackgroundColor(isWifiEnabled ? colorOn : colorOff);
        circleImageViewWifi.setBorderColor(isWifiEnabled ? colorOn : colorOff);
        boolean isMobileDataEnabled = NetworkUtils.isMobileDataEnabled(activity);
        circleImageViewMobileData.setCircleBackgroundColor(isMobileDataEnabled ? colorOn : colorOff);
        circleImageViewMobileData.setBorderColor(isMobileDataEnabled ? colorOn : colorOff);
    }

    @OnClick
    public void onAppMoneyTrackerClick() {
        Intent intent = new Intent(Intent.ACTION_VIEW,
                Uri.parse("market://details?id=com.example.budget"));
        startActivity(intent);
    }

    @OnClick
    public void onAppMusicPlayerClick() {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.example.tunes"));
        startActivity(intent);
    }

    @OnClick
    public void onAppSudokuClick() {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.example.numbers"));
        startActivity(intent);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // A night-mode switch arrives as a configuration change, so the dark-mode icon is
        // repainted here.
        super.onConfigurationChanged(newConfig);
        updateDarkModeState();
    }

    @OnClick
    public void onFancyButtonClick(FancyButton button) {
        // Maps each feature button to a drawer destination; an unrecognised button leaves the
        // destination at 0.
        int drawerId = 0;
        switch (button.getId()) {
            case R.id.fancyButtonOptimizeNow:
                drawerId = R.id.nav_optimizing;
                break;
            case R.id.fancyButtonJunkCleaner:
                drawerId = R.id.nav_junk_cleaner;
                break;
            case R.id.fancyButtonAppManager:
                drawerId = R.id.nav_app_manager;
                break;
            case R.id.fancyButtonCoolDown:
                drawerId = R.id.nav_cpu_cooler;
                break;
            case R.id.fancyButtonBoostNow:
                drawerId = R.id.nav_ram_booster;
                break;
            case R.id.fancyButtonNotificationCleaner:
                drawerId = R.id.nav_notification_cleaner;
                break;
            case R.id.fancyButtonLargeFile:
                drawerId = R.id.nav_large_file;
                break;
            default:
                break;
        }
        // Missing usage-stats or storage access stores the target in pendingDestination and opens the
        // permission dialog instead of navigating. Otherwise pendingDestination is reset to 0.
        if (!DeviceUtils.hasUsageStatsPermission(activity) || !DeviceUtils.hasStoragePermission(activity)) {
            SystemUtils.pendingDestination = drawerId;
            activity.showPermissionDialog();
        } else {
            SystemUtils.pendingDestination = 0;
            // Copied into a local because drawerId is reassigned above and so cannot be captured
            // by the anonymous listener.
            int destination = drawerId;
            // Navigation happens after the ad is dismissed or fails to show; onAdFailedToLoad and
            // onAdShown do nothing here.
            activity.showAd(new AdManager.AdEventListener() {
                @Override
                public void onAdDismissed() {
                    activity.navigateTo(destination);
                }

                @Override
                public void onAdFailedToLoad() {

                }

                @Override
                public void onAdFailedToShow() {
                    activity.navigateTo(destination);
                }

                @Override
                public void onAdShown() {

                }
            }, false);
        }
    }

    @OnClick
    public void onFootFunctionClick(CircleImageView button) {
        // Handles taps on the round toggle icons. Some settings are changed directly, while others
        // open a system panel, settings screen or dialog. The icon itself is repainted later by
        // the matching receiver, observer or state method.
        switch (button.getId()) {
            case R.id.circleImageViewWifi:
                try {
                    // From Q, the Wi-Fi tap goes through the internet connectivity panel, and the
                    // callback is set before launch so the result reaches listener 0. Earlier
                    // versions flip Wi-Fi through WifiManager.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        Intent panelIntent = new Intent(Settings.Panel.ACTION_INTERNET_CONNECTIVITY);
                        internetPanelLauncher.callback = new InternetPanelListener(this, 0);
                        internetPanelLauncher.launcher.launch(panelIntent, null);
                    } else {
                        WifiManager manager = (WifiManager) App.getInstance().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
                        manager.setWifiEnabled(!manager.isWifiEnabled());
                    }
                } catch (Exception e) {
                    AppLog.log("enableWifi %s", e.getMessage());
                }
                break;
            case R.id.circleImageViewMobileData:
                try {
                    // Without MODIFY_PHONE_STATE, Q and later open the panel with listener 1, and
                    // earlier versions request the permission under 303. With it, Q and later use
                    // listener 2, and earlier versions flip mobile data directly.
                    if (ContextCompat.checkSelfPermission(activity, Manifest.permission.MODIFY_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            Intent panelIntent = new Intent(Settings.Panel.ACTION_INTERNET_CONNECTIVITY);
                            internetPanelLauncher.callback = new InternetPanelListener(this, 1);
                            internetPanelLauncher.launcher.launch(panelIntent, null);
                        } else {
                            requestPermissions(new String[]{Manifest.permission.MODIFY_PHONE_STATE}, 303);
                        }
                    } else {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            Intent panelIntent = new Intent(Settings.Panel.ACTION_INTERNET_CONNECTIVITY);
                            internetPanelLauncher.callback = new InternetPanelListener(this, 2);
                            internetPanelLauncher.launcher.launch(panelIntent, null);
                        } else {
                            NetworkUtils.setMobileDataEnabled(activity, !NetworkUtils.isMobileDataEnabled(activity));
                        }
                    }
                } catch (Exception e) {
                    AppLog.log("changeMobileDataState %s", e.getMessage());
                }
                break;
            case R.id.circleImageViewLocation:
                // If GPS is already enabled, the location settings screen opens. Otherwise a
                // settings check runs, with success going to LocationSettingsListener and failure
                // to the tracker.
                LocationSettingsCheck tracker = new LocationSettingsCheck(activity);
                if (tracker.locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                    activity.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                    break;
                }
                tracker.settingsClient
                        .checkLocationSettings(tracker.settingsRequest)
                        .addOnSuccessListener(new TaskOutcomeListener(LocationSettingsListener.INSTANCE))
                        .addOnFailureListener(new TaskOutcomeListener(tracker));
                break;
            case R.id.circleImageViewSound:
                try {
                    // Cycles the ringer mode normal → vibrate → silent → normal; any exception is
                    // swallowed.
                    AudioManager audioManager = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
                    if (audioManager.getRingerMode() == AudioManager.RINGER_MODE_NORMAL) {
                        audioManager.setRingerMode(AudioManager.RINGER_MODE_VIBRATE);
                    } else if (audioManager.getRingerMode() == AudioManager.RINGER_MODE_VIBRATE) {
                        // From M, changing to or from silent goes through setRingerModeOrAskAccess,
                        // because it needs notification-policy access. Normal to vibrate does not.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            setRingerModeOrAskAccess(AudioManager.RINGER_MODE_SILENT);
                        } else {
                            audioManager.setRingerMode(AudioManager.RINGER_MODE_SILENT);
                        }
                    } else if (audioManager.getRingerMode() == AudioManager.RINGER_MODE_SILENT) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            setRingerModeOrAskAccess(AudioManager.RINGER_MODE_NORMAL);
                        } else {
                            audioManager.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
                        }
                    }
                } catch (Exception ignored) {
                }
                break;
            case R.id.circleImageViewAirplaneMode:
                try {
                    // Tries the airplane-mode settings screen, then the wireless settings screen,
                    // and shows a toast only if both fail to start.
                    Intent intent = new Intent(Settings.ACTION_AIRPLANE_MODE_SETTINGS);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                    try {
                        Intent intent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    } catch (Exception ex) {
                        Toast.makeText(activity, R.string.msg_not_able_set_airplane, Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            case R.id.circleImageViewAutoRotateScreen:
                toggleAutoRotate();
                break;
            case R.id.circleImageViewDarkMode:
                Intent intent = new Intent(Settings.ACTION_DISPLAY_SETTINGS);
                // The display settings screen is where the user changes dark mode; the result
                // under 306 is only logged.
                startActivityForResult(intent, 306);
                break;
            case R.id.circleImageViewBluetooth:
                BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
                // A device without Bluetooth has no default adapter, so there is nothing to toggle.
                if (bluetoothAdapter == null) {
                    break;
                }
                // Flips the adapter; bluetoothReceiver repaints the icon when the state broadcast
                // arrives.
                if (bluetoothAdapter.isEnabled()) {
                    bluetoothAdapter.disable();
                } else {
                    bluetoothAdapter.enable();
                }
                break;
            case R.id.circleImageViewSyncData:
                // Flips the global auto-sync switch to the opposite of its current value.
                ContentResolver.setMasterSyncAutomatically(!ContentResolver.getMasterSyncAutomatically());
                break;
            case R.id.circleImageViewBrightness:
                setupBrightness();
                break;
            default:
                break;
        }
    }

    /**
     * Sets the ringer mode only when notification-policy access is granted; otherwise it shows a
     * dialog whose listener carries the wanted mode. isNotificationPolicyAccessGranted needs API
     * 23, which is why each caller in this class checks for M first.
     */
    public final void setRingerModeOrAskAccess(int mode) {
        NotificationManager notificationManager =
                (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager.isNotificationPolicyAccessGranted()) {
            AudioManager audioManager =
                    (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
            audioManager.setRingerMode(mode);
        } else {
            // Ask the user to grant access
            DialogUtil.showConfirmDialog(activity,
                    R.string.grant_permission,
                    R.string.msg_allow_do_not_disturb_permission,
                    R.string.allow,
                    R.string.cancel,
                    new RingerModeClickListener(this, mode),
                    DismissListener.INSTANCE);
        }
    }

    /**
     * Flips ACCELEROMETER_ROTATION between 0 and 1 when the app may write system settings;
     * otherwise it offers a dialog whose listener leads to the access screen. A missing setting
     * throws SettingNotFoundException, which is printed and leaves the setting unchanged.
     * accelerometerObserver repaints the icon after a successful write.
     */
    public final void toggleAutoRotate() {
        try {
            if (!SystemUtils.canWriteSettings(activity)) {
                DialogUtil.showConfirmDialog(activity,
                        R.string.grant_permission,
                        R.string.msg_allow_write_setting,
                        R.string.allow,
                        R.string.cancel,
                        new OpenAccessSettingsListener(this, 0),
                        DismissListener.INSTANCE);
            } else {
                int accelerometerRotation = Settings.System.getInt(activity.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION);
                Settings.System.putInt(activity.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, accelerometerRotation == 0 ? 1 : 0);
            }
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Only a value of 1 shows the rotate icon as on; 0 shows the lock icon as off. If the setting
     * is absent, the icon is left as it is.
     */
    public final void updateAutoRotateState() {
        try {
            int accelerometerRotation = Settings.System.getInt(activity.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION);
            circleImageViewAutoRotateScreen.setCircleBackgroundColor(accelerometerRotation == 1 ? colorOn : colorOff);
            circleImageViewAutoRotateScreen.setBorderColor(accelerometerRotation == 1 ? colorOn : colorOff);
            circleImageViewAutoRotateScreen.setImageResource(accelerometerRotation == 1 ? R.drawable.ic_rotate : R.drawable.ic_lock_screen);
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the brightness slider at the current system value, or asks for write-settings access
     * first; any exception is logged.
     */
    public final void setupBrightness() {
        try {
            if (SystemUtils.canWriteSettings(activity)) {
                ContentResolver cr = activity.getContentResolver();
                // Automatic brightness is switched to manual first, so that values written by the
                // slider set the screen level instead of being overridden by automatic adjustment.
                if (Settings.System.getInt(cr, Settings.System.SCREEN_BRIGHTNESS_MODE) == Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC) {
                    Settings.System.putInt(cr, Settings.System.SCREEN_BRIGHTNESS_MODE, Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL);
                }
                cardViewBrightness.setVisibility(View.VISIBLE);
                int brightnessValue = Settings.System.getInt(
                        activity.getContentResolver(),
                        Settings.System.SCREEN_BRIGHTNESS);

                seekBarBrightness.setProgress(brightnessValue);
            } else {
                DialogUtil.showConfirmDialog(activity,
                        R.string.grant_permission,
                        R.string.msg_allow_write_setting,
                        R.string.allow,
                        R.string.cancel,
                        new OpenAccessSettingsListener(this, 1),
                        DismissListener.INSTANCE);
            }
        } catch (Exception e) {
            AppLog.log("error setupBrightness: %s", e.toString());
        }
    }

    public final void updateSyncState() {
        // Paints the sync icon from the global auto-sync switch.
        boolean isSyncData = ContentResolver.getMasterSyncAutomatically();
        circleImageViewSyncData.setCircleBackgroundColor(isSyncData ? colorOn : colorOff);
        circleImageViewSyncData.setBorderColor(isSyncData ? colorOn : colorOff);
    }
}
