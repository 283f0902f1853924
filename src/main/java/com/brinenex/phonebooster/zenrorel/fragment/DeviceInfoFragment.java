/*
 * Shows a device information screen with device, camera, CPU, GPU and battery details. Most values
 * are read once in onViewCreated from Build, the display, camera2 characteristics, getprop, sysfs
 * files read through cat, and shared preferences. Battery rows are refreshed by a receiver that
 * R() registers and N() unregisters, using the filter and temperature unit prepared in onAttach.
 * Per-core current clocks are refreshed by CpuFreqPollingThread, which posts one message per core
 * to frequencyHandler, and handleMessage finds the matching value view by tag. Views are bound by
 * ButterKnife in onCreateView, so every bound field is null before that call.
 */
package com.brinenex.phonebooster.zenrorel.fragment;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.ImageFormat;
import android.graphics.Point;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.util.DisplayMetrics;
import android.util.Size;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brinenex.phonebooster.zenrorel.R;
import com.brinenex.phonebooster.zenrorel.model.Setting;

import battery.BatteryStatus;

import app.util.BatteryUtils;
import common.ProcessUtils;
import app.util.SystemUtils;

import util.DeviceUtils;
import util.DimensionUtils;
import util.FileSizeFormatter;
import util.SharedPrefs;
import util.StringFormatter;

import java.util.ArrayList;

@SuppressLint("NonConstantResourceId")
public class DeviceInfoFragment extends BaseFragment implements Handler.Callback {

    /**
     * Built with the Looper of the thread that constructs the fragment, so handleMessage runs
     * there rather than on the polling thread that sends the messages.
     */
    public final Handler frequencyHandler = new Handler(this);
    @BindView(R.id.linearLayoutCpuClockFreq)
    public LinearLayout linearLayoutCpuClockFreq;
    @BindView(R.id.linearLayoutMediumAd)
    public LinearLayout linearLayoutMediumAd;
    @BindView(R.id.textViewBatteryCapacityValue)
    public TextView textViewBatteryCapacityValue;
    @BindView(R.id.textViewBatteryChargingStatusValue)
    public TextView textViewBatteryChargingStatusValue;
    @BindView(R.id.textViewBatteryCurrentCapacityValue)
    public TextView textViewBatteryCurrentCapacityValue;
    @BindView(R.id.textViewBatteryHealthyValue)
    public TextView textViewBatteryHealthyValue;
    @BindView(R.id.textViewBatteryLevelValue)
    public TextView textViewBatteryLevelValue;
    @BindView(R.id.textViewBatteryStatusValue)
    public TextView textViewBatteryStatusValue;
    @BindView(R.id.textViewBatteryTypeValue)
    public TextView textViewBatteryTypeValue;
    @BindView(R.id.textViewBatteryVoltageValue)
    public TextView textViewBatteryVoltageValue;
    @BindView(R.id.textViewCpuClockRangeValue)
    public TextView textViewCpuClockRangeValue;
    @BindView(R.id.textViewCpuCurrentClock)
    public TextView textViewCpuCurrentClock;
    @BindView(R.id.textViewCpuCurrentClockValue)
    public TextView textViewCpuCurrentClockValue;
    @BindView(R.id.textViewCpuModelValue)
    public TextView textViewCpuModelValue;
    @BindView(R.id.textViewCpuName)
    public TextView textViewCpuName;
    @BindView(R.id.textViewCpuNumOfCoreValue)
    public TextView textViewCpuNumOfCoreValue;
    @BindView(R.id.textViewCpuTemperatureValue)
    public TextView textViewCpuTemperatureValue;
    @BindView(R.id.textViewDIFrontCamera)
    public TextView textViewDIFrontCamera;
    @BindView(R.id.textViewDIFrontCameraValue)
    public TextView textViewDIFrontCameraValue;
    @BindView(R.id.textViewDIManufacturerValue)
    public TextView textViewDIManufacturerValue;
    @BindView(R.id.textViewDIMemoryValue)
    public TextView textViewDIMemoryValue;
    @BindView(R.id.textViewDIModelValue)
    public TextView textViewDIModelValue;
    @BindView(R.id.textViewDIRearCamera)
    public TextView textViewDIRearCamera;
    @BindView(R.id.textViewDIRearCameraValue)
    public TextView textViewDIRearCameraValue;
    @BindView(R.id.textViewDIScreenResolutionValue)
    public TextView textViewDIScreenResolutionValue;
    @BindView(R.id.textViewDIScreenSizeValue)
    public TextView textViewDIScreenSizeValue;
    @BindView(R.id.textViewDIStorageValue)
    public TextView textViewDIStorageValue;
    @BindView(R.id.textViewDIVersionValue)
    public TextView textViewDIVersionValue;
    @BindView(R.id.textViewGpuManufacturerValue)
    public TextView textViewGpuManufacturerValue;
    @BindView(R.id.textViewGpuModelValue)
    public TextView textViewGpuModelValue;
    @BindView(R.id.textViewTemperatureValue)
    public TextView textViewTemperatureValue;
    /**
     * Replaced each time the clock panel is opened and set to null when it is closed, so it can be
     * null when I() or the toggle reads it.
     */
    public CpuFreqPollingThread cpuFreqThread;
    /**
     * Epoch milliseconds of the last CPU cool-down, loaded in R(); the default 0 makes the
     * 30-minute check in the receiver pass on every update.
     */
    public long lastCoolDownTime;
    public IntentFilter batteryIntentFilter;
    public boolean useFahrenheit;
    /**
     * Refreshes every battery row from one parsed intent; the broad catch stops the update at the
     * first failure, such as a view not yet bound, and rows already set keep their new text.
     */
    public final BroadcastReceiver batteryReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                BatteryStatus batteryStatus = BatteryUtils.parseBatteryIntent(activity, intent);
                textViewBatteryLevelValue.setText(StringFormatter.format("%s%s", batteryStatus.level, activity.getString(R.string.percent_symbol)));

                // Adds 2.5 degrees before any unit conversion when the last cool-down is 30
                // minutes or more in the past, e.g. 33.0 becomes 35.5 and in Fahrenheit 35.5 * 1.8
                // + 32 = 95.9.
                float temperature = batteryStatus.temperature;
                long currentTime = System.currentTimeMillis();
                if (currentTime - lastCoolDownTime >= DateUtils.MINUTE_IN_MILLIS * 30L) {
                    temperature += 2.5f;
                }
                if (useFahrenheit) {
                    temperature = (float) (temperature * 1.8 + 32);
                }
                textViewTemperatureValue.setText(StringFormatter.format("%.1f %s", temperature, temperatureUnit));
                textViewBatteryHealthyValue.setText(batteryStatus.health);
                textViewBatteryVoltageValue.setText(activity.getString(R.string.voltage_current, batteryStatus.voltage));
                textViewBatteryTypeValue.setText(batteryStatus.type);
                textViewBatteryStatusValue.setText(batteryStatus.status);
                textViewBatteryChargingStatusValue.setText(batteryStatus.chargingStatus);
                textViewBatteryCapacityValue.setText(activity.getString(R.string.capacity_remaining, batteryStatus.capacity));
                // Scales the full capacity by the charge level, e.g. 4000 at 56 percent gives 4000
                // * 56 / 100.0 = 2240.0.
                textViewBatteryCurrentCapacityValue.setText(activity.getString(R.string.capacity_remaining, batteryStatus.capacity * batteryStatus.level / 100.0d));
            } catch (Exception ignored) {
            }
        }
    };
    public String temperatureUnit;

    @Override
    public void onAttach(Context context) {
        // Runs before any view exists, so it only prepares the filter and unit that R() and the
        // receiver rely on.
        super.onAttach(context);

        // set battery intent filter
        batteryIntentFilter = new IntentFilter();
        batteryIntentFilter.addAction(Intent.ACTION_POWER_CONNECTED); // plug
        batteryIntentFilter.addAction(Intent.ACTION_POWER_DISCONNECTED); // unplug
        batteryIntentFilter.addAction(Intent.ACTION_POWER_USAGE_SUMMARY);
        // Because ACTION_BATTERY_CHANGED is a sticky broadcast, registering with this filter
        // delivers the current battery state at once, so the rows fill without waiting for a
        // change.
        batteryIntentFilter.addAction(Intent.ACTION_BATTERY_CHANGED); // changed
        batteryIntentFilter.addAction(Intent.ACTION_BATTERY_LOW); // level low
        batteryIntentFilter.addAction(Intent.ACTION_BATTERY_OKAY); // level has recovered to ok from low

        // get config of unit
        Setting defaultTempUnitSetting = new Setting("db.config.key.temperature.unit", String.valueOf(R.string.temp_c));
        // Falls back to the Celsius default when no stored setting exists, so useFahrenheit is
        // true only when the stored value matches the Fahrenheit id text.
        Setting tempUnitSetting = Setting.getConfig("db.config.key.temperature.unit", defaultTempUnitSetting);

        // check if using fahrenheit
        useFahrenheit = tempUnitSetting.cfgValue.equalsIgnoreCase(String.valueOf(R.string.temp_f));
        // cfgValue holds a string resource id as decimal text; the label follows the unit used, so
        // an id stored by an older build cannot break it.
        temperatureUnit = activity.getString(useFahrenheit ? R.string.temp_f : R.string.temp_c);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_device_info, container, false);
        // Fills every @BindView field from rootView; the receiver, handler and click methods all
        // assume this has already run.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void I() {
        // Clears the polling flag without interrupting, so a thread in its one-second sleep
        // finishes that sleep before its loop sees the flag and exits.
        if (cpuFreqThread != null) {
            cpuFreqThread.running = false;
        }

        super.K = true;
    }


    /**
     * Unregisters the receiver that R() registered; Android throws IllegalArgumentException if the
     * receiver is not registered, so this needs a prior R() call.
     */
    @Override
    public void N() {
        // stop battery receiver
        activity.unregisterReceiver(batteryReceiver);
        super.K = true;
    }

    @Override
    public void O(Menu menu) {
        setMenuItemsVisible(menu);
    }

    /**
     * Registers the battery receiver and reloads the cool-down time, so the 30-minute temperature
     * check always uses the latest stored value.
     */
    @Override
    public void R() {
        super.K = true;


        // register battery receiver
        activity.registerReceiver(batteryReceiver, batteryIntentFilter);

        // get the last cool down time
        lastCoolDownTime = SharedPrefs.getLong(activity, "shared.pref.last.cpu.cool.down.time", 0);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // show banner ad
        activity.adManager.loadNativeAd(linearLayoutMediumAd, false);

        // get param
        DisplayMetrics metrics = new DisplayMetrics();

        // getMetrics supplies xdpi and ydpi, while getRealSize below gives the full pixel size of
        // the display.
        WindowManager windowManager = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        windowManager.getDefaultDisplay().getMetrics(metrics);

        Point point = new Point();
        windowManager.getDefaultDisplay().getRealSize(point);
        int widthPixels = point.x;
        int heightPixels = point.y;

        // Diagonal in inches by Pythagoras on physical width and height, e.g. 1080 x 2400 pixels
        // at 400 dpi gives sqrt(2.7² + 6.0²) ≈ 6.58.
        double x = Math.pow(widthPixels / metrics.xdpi, 2);
        double y = Math.pow(heightPixels / metrics.ydpi, 2);
        double screenInches = Math.sqrt(x + y); // Screen size (diameter) in inches

        // Device info
        // - manufacturer
        textViewDIManufacturerValue.setText(StringFormatter.capitalize(Build.MANUFACTURER));

        // - model
        textViewDIModelValue.setText(StringFormatter.format("%s (%s)", android.os.Build.MODEL, android.os.Build.PRODUCT));

        // - version
        textViewDIVersionValue.setText(StringFormatter.format("Android %s", Build.VERSION.RELEASE));

        // - screen size
        textViewDIScreenSizeValue.setText(StringFormatter.format("%.2f inch", screenInches));

        // - screen resolution
        textViewDIScreenResolutionValue.setText(StringFormatter.format("%d x %d pixels", widthPixels, heightPixels));

        // - memory
        long[] memoryInfo = DeviceUtils.getMemoryInfo(activity);
        // Only the first element of the returned array is shown.
        textViewDIMemoryValue.setText(FileSizeFormatter.formatFileSize(activity, memoryInfo[0]));

        // - storage
        long[] storageInfo = DeviceUtils.getStorageInfo(3);
        // As with memory, only the first element of the array is displayed.
        textViewDIStorageValue.setText(FileSizeFormatter.formatFileSize(activity, storageInfo[0]));

        // - camera
        boolean hasCamera = activity.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY);
        // Without any camera feature, both label and value rows are hidden and the camera manager
        // is never queried.
        if (!hasCamera) {
            // - front camera
            textViewDIFrontCamera.setVisibility(View.GONE);
            textViewDIFrontCameraValue.setVisibility(View.GONE);

            // - rear camera
            textViewDIRearCamera.setVisibility(View.GONE);
            textViewDIRearCameraValue.setVisibility(View.GONE);
        } else {
            // - front camera
            textViewDIFrontCamera.setVisibility(View.VISIBLE);
            textViewDIFrontCameraValue.setVisibility(View.VISIBLE);

            // - rear camera
            textViewDIRearCamera.setVisibility(View.VISIBLE);
            textViewDIRearCameraValue.setVisibility(View.VISIBLE);

            try {
                ArrayList<String> frontCamOutput = new ArrayList<>();
                ArrayList<String> rearCamOutput = new ArrayList<>();

                CameraManager manager = (CameraManager) activity.getSystemService(Context.CAMERA_SERVICE);
                // Each camera adds one line to its list, so a device with two rear cameras shows
                // two lines in the rear value.
                for (String id : manager.getCameraIdList()) {
                    CameraCharacteristics characteristics = manager.getCameraCharacteristics(id);

                    StreamConfigurationMap map = characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
                    if (map != null) {
                        Size[] sizes = map.getOutputSizes(ImageFormat.JPEG);
                        if (sizes != null) {
                            Size largest = null;
                            for (Size size : sizes) {
                                // Keeps the JPEG output size with the largest pixel area; on equal
                                // area the first size listed wins.
                                if (largest == null || (largest.getHeight() * largest.getWidth()) < (size.getHeight() * size.getWidth())) {
                                    largest = size;
                                }
                            }

                            if (largest != null) {
                                // Converts that area to megapixels, e.g. 4000 x 3000 gives
                                // 12,000,000 / 1,000,000 = 12.0 MP.
                                String prettySize = StringFormatter.format("%.1f MP", largest.getHeight() * largest.getWidth() / 1000000f);

                                Integer facing = characteristics.get(CameraCharacteristics.LENS_FACING);
                                // Only front-facing lenses go to the front list; back, external
                                // and cameras with no facing value all count as rear.
                                if (facing != null && facing == CameraCharacteristics.LENS_FACING_FRONT) {
                                    frontCamOutput.add(prettySize);
                                } else {
                                    rearCamOutput.add(prettySize);
                                }
                            }
                        }
                    }
                } // end for

                // An empty list joins to an empty string, so a camera row can stay visible with no
                // value.
                String frontCam = TextUtils.join("\n", frontCamOutput);
                String rearCam = TextUtils.join("\n", rearCamOutput);
                textViewDIFrontCameraValue.setText(frontCam);
                textViewDIRearCameraValue.setText(rearCam);
            } catch (CameraAccessException e) {
                e.printStackTrace();
            }
        }

        // Device CPU info
        // - CPU name
        String[] cmd = {"getprop", "ro.hardware.chipname"};
        String cpuChipName = null;

        // Reads the chip name through getprop; any failure leaves cpuChipName null, which the
        // blank check below treats like empty output.
        try {
            Process process = new ProcessBuilder(cmd).start();
            cpuChipName = ProcessUtils.readOutput(process);
        } catch (Exception e) {

        }

        if (StringFormatter.isBlank(cpuChipName)) {
            textViewCpuName.setVisibility(View.GONE);
        } else {
            textViewCpuName.setVisibility(View.VISIBLE);
            textViewCpuName.setText(StringFormatter.capitalize(cpuChipName));
        }

        // - number of CPU core
        int numOfCpu = Runtime.getRuntime().availableProcessors();
        textViewCpuNumOfCoreValue.setText(String.valueOf(numOfCpu));

        // - clock range
        int min = Integer.MAX_VALUE;
        int max = Integer.MIN_VALUE;

        // Collects the lowest minimum and highest maximum across all cores, since cores can have
        // different clock ranges.
        for (int i = 0; i < numOfCpu; i++) {
            int minFreq = readCpuSysValue("/sys/devices/system/cpu/cpu%d/cpufreq/cpuinfo_min_freq", i);
            // Failed reads return -1, so requiring a positive value keeps them out of the minimum.
            if (minFreq > 0 && minFreq < min) {
                min = minFreq;
            }

            int maxFreq = readCpuSysValue("/sys/devices/system/cpu/cpu%d/cpufreq/cpuinfo_max_freq", i);
            // A failed read (-1) never beats a real value, but if every read fails max ends as -1;
            // in the same case min stays Integer.MAX_VALUE, and both still go through the
            // formatting below.
            if (maxFreq > max) {
                max = maxFreq;
            }
        }

        String minStr;
        // Raw sysfs values are scaled by size, e.g. 1804800 becomes "1.80GHz" and 300000 becomes
        // "300MHz"; the MHz branch uses integer division, so 1500 shows as "1MHz".
        if (min >= 1000000) {
            float freq = min / 1000000f;
            minStr = StringFormatter.format("%.2fGHz", freq);
        } else if (min >= 1000) {
            int freq = min / 1000;
            minStr = StringFormatter.format("%dMHz", freq);
        } else {
            minStr = StringFormatter.format("%dHz", min);
        }

        String maxStr;
        if (max >= 1000000) {
            float freq = max / 1000000f;
            maxStr = StringFormatter.format("%.2fGHz", freq);
        } else if (max >= 1000) {
            int freq = max / 1000;
            maxStr = StringFormatter.format("%dMHz", freq);
        } else {
            maxStr = StringFormatter.format("%dHz", max);
        }
        textViewCpuClockRangeValue.setText(StringFormatter.format("%s - %s", minStr, maxStr));

        // - display current freq
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );

        // Zero width with weight 1 makes the title and value views split each row evenly.
        LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(
                0,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );
        textParams.weight = 1;

        int paddingLeft = DimensionUtils.dpToPx(activity, 20);
        int paddingRight = DimensionUtils.dpToPx(activity, 16);
        int paddingTopBottom = DimensionUtils.dpToPx(activity, 8);

        int textColor = ContextCompat.getColor(activity, R.color.colorText);
        int freqColor = ContextCompat.getColor(activity, R.color.gmc_color_blue_700);

        // Builds one row per core; the title counts from 1 ("CPU 1") while the value tag counts
        // from 0 ("CPU0"), matching the index the polling thread sends.
        for (int i = 0; i < numOfCpu; i++) {
            LinearLayout linearLayout = new LinearLayout(activity);
            linearLayout.setOrientation(LinearLayout.HORIZONTAL);
            linearLayout.setLayoutParams(layoutParams);

            // - title view
            TextView textView = new TextView(activity);
            textView.setText(StringFormatter.format("CPU %d", i + 1));
            textView.setTextColor(textColor);
            textView.setPadding(paddingLeft, paddingTopBottom, paddingRight, paddingTopBottom);
            linearLayout.addView(textView, textParams);

            // - value view
            String freqStr = getCpuCurrentFreq(i);

            textView = new TextView(activity);
            // handleMessage finds this view by this exact tag, so the two format strings must stay
            // the same.
            textView.setTag(StringFormatter.format("CPU%d", i));
            textView.setText(freqStr);
            textView.setTextColor(freqColor);
            textView.setGravity(Gravity.END);
            textView.setPadding(paddingRight, paddingTopBottom, paddingRight, paddingTopBottom);
            linearLayout.addView(textView, textParams);

            linearLayoutCpuClockFreq.addView(linearLayout);
        }

        // Constructed but not started here; only the clock toggle starts a thread.
        cpuFreqThread = new CpuFreqPollingThread(numOfCpu);



        // GPU manufacturer
        String gpuManufacturer = "N/A";
        // Each value falls back to "N/A" when the key is missing or reading the preferences
        // throws.
        try {
            SharedPreferences prefs = SharedPrefs.getPrefs(activity);
            gpuManufacturer = prefs.getString("shared.pref.gpu.manufacturer", "N/A");
        } catch (Exception ignored) {
        }

        // GPU model
        String gpuModel = "N/A";
        try {
            SharedPreferences prefs = SharedPrefs.getPrefs(activity);
            gpuModel = prefs.getString("shared.pref.gpu.model", "N/A");
        } catch (Exception ignored) {

        }

        textViewGpuManufacturerValue.setText(gpuManufacturer);
        textViewGpuModelValue.setText(gpuModel);


    }


    /**
     * Moves one core's frequency text from a message onto its tagged view; a missing view or bad
     * message is ignored.
     */
    @Override
    public boolean handleMessage(Message msg) {
        try {
            Bundle data = msg.getData();
            int cpuIndex = data.getInt("cpu");
            String freq = data.getString("freq");

            TextView textView;

            // Uses the same "CPU%d" tag as onViewCreated, with the 0-based index the thread puts
            // in the "cpu" key.
            textView = linearLayoutCpuClockFreq.findViewWithTag(StringFormatter.format("CPU%d", cpuIndex));
            if (textView != null) {
                textView.setText(freq);
            }

        } catch (Exception ignored) {

        }

        // Returning false lets the Handler also call its own handleMessage after this callback.
        return false;
    }

    /**
     * Reads one core's scaling_cur_freq and formats it like the clock range, e.g. 2016000 gives
     * "2.02GHz"; a failed read gives -1 and so "-1Hz".
     */
    public final String getCpuCurrentFreq(int cpuIndex) {
        String freqStr = "";

        int freq = readCpuSysValue("/sys/devices/system/cpu/cpu%d/cpufreq/scaling_cur_freq", cpuIndex);
        if (freq >= 1000000) {
            float freqV = freq / 1000000f;
            freqStr = StringFormatter.format("%.2fGHz", freqV);
        } else if (freq >= 1000) {
            int freqV = freq / 1000;
            freqStr = StringFormatter.format("%dMHz", freqV);
        } else {
            freqStr = StringFormatter.format("%dHz", freq);
        }

        return freqStr;
    }

    /**
     * Runs cat on the sysfs path built from pathFormat and the core index, and returns -1 on any
     * failure.
     */
    public final int readCpuSysValue(String pathFormat, int cpuIndex) {
        try {
            String[] cmd = {"/system/bin/cat", StringFormatter.format(pathFormat, cpuIndex)};
            Process process = new ProcessBuilder(cmd).start();
            String output = ProcessUtils.readOutput(process);
            // Strips every non-digit character, so "1804800\n" parses to 1804800; empty output
            // leaves "", which fails to parse and yields -1.
            return Integer.parseInt(output.replaceAll("[^0-9]", ""));
        } catch (Exception e) {
            return -1;
        }
    }

    /**
     * Opens the CPU cooler screen, the step that updates the cool-down time used in the
     * temperature check.
     */
    @OnClick({R.id.fbCoolDown})
    public void onCoolDownClick() {
        activity.navigateTo(R.id.nav_cpu_cooler);
    }

    /**
     * Toggles the per-core clock panel: hiding it stops and drops the thread, and showing it
     * starts a new one.
     */
    @OnClick({R.id.textViewCpuCurrentClock})
    public void onTextViewCurrentClockClick() {
        if (linearLayoutCpuClockFreq.getVisibility() == View.VISIBLE) {
            linearLayoutCpuClockFreq.setVisibility(View.GONE);

            // The drawable at index 2 is the end (right) compound drawable of the header, which is
            // animated to show the panel state.
            SystemUtils.animateLevel(textViewCpuCurrentClock.getCompoundDrawables()[2], false);

            try {
                // Clearing the flag before interrupting means the interrupted sleep returns into a
                // loop that then exits; the catch covers a thread that is already null.
                cpuFreqThread.running = false;
                cpuFreqThread.interrupt();
                cpuFreqThread = null;
            } catch (Exception ignored) {
            }
        } else {
            linearLayoutCpuClockFreq.setVisibility(View.VISIBLE);
            SystemUtils.animateLevel(textViewCpuCurrentClock.getCompoundDrawables()[2], true);

            // A fresh thread is needed on each open, because a Thread object cannot be started
            // twice.
            cpuFreqThread = new CpuFreqPollingThread(Runtime.getRuntime().availableProcessors());
            cpuFreqThread.start();
        }
    }

    /**
     * Polls every core's current frequency about once a second until running is cleared, passing
     * results to the UI through frequencyHandler.
     */
    public class CpuFreqPollingThread extends Thread {
        public boolean running = true;
        public final int cpuCount;

        public CpuFreqPollingThread(int cpuCount) {
            this.cpuCount = cpuCount;
        }

        @Override
        public void run() {
            // running is set at construction, so clearing it before the thread begins stops it too.
            while (running) {
                // The flag is checked per core, so clearing it stops the pass before the next core
                // is read.
                for (int i = 0; i < cpuCount; i++) {
                    if (!running) {
                        break;
                    }

                    try {
                        // do job
                        String freqStr = getCpuCurrentFreq(i);

                        // pass data into ui handler
                        Message message = new Message();
                        Bundle data = new Bundle();
                        data.putInt("cpu", i);
                        data.putString("freq", freqStr);
                        message.setData(data);

                        // send message
                        frequencyHandler.sendMessage(message);

                    } catch (Exception ignored) {
                    }
                }

                // sleep for 1s
                try {
                    // An interrupt only ends this sleep early; the loop exits only once running
                    // has been cleared.
                    Thread.sleep(DateUtils.SECOND_IN_MILLIS);
                } catch (InterruptedException ignored) {
                }
            }
        }

    }
}
