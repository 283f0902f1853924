/*
 * Opens screens reached from the device info page inside the running MainActivity and checks what
 * they show and where their buttons lead. open boots the app, runs past the splash and navigates;
 * current then reads the shown fragment back from the nav host. Battery values arrive as
 * ACTION_BATTERY_CHANGED broadcasts the test sends itself; the looper is drained after each one so
 * the receiver's updates land before the assertions. The CPU clock list is refreshed by a real
 * thread, so that test polls in real time.
 */
package com.brinenex.phonebooster.zenrorel.fragment;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import com.brinenex.phonebooster.zenrorel.MainActivity;
import com.brinenex.phonebooster.zenrorel.R;
import com.brinenex.phonebooster.zenrorel.model.Setting;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import util.SharedPrefs;

@RunWith(RobolectricTestRunner.class)
public class DeviceInfoFragmentTest {
    /**
     * Set by open and read by current and by the navigation assertions, so open must run first in
     * each test.
     */
    private MainActivity activity;

    private Fragment open(int destination) {
        Context context = RuntimeEnvironment.getApplication();
        ShadowEnvironment.addExternalDir("sdcard");
        shadowOf(context.getPackageManager()).setPackagesForUid(context.getApplicationInfo().uid, context.getPackageName());
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Goes 3 s past the splash. Then idle() after navigating runs all tasks already due
        // without moving the clock on.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
        activity.navigateTo(destination);
        shadowOf(getMainLooper()).idle();
        return current();
    }

    private Fragment current() {
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        // Callers cast the first element of host.k().c_4.h() to the screen they expect.
        return host.k().c_4.h().get(0);
    }

    private void click(View view) {
        view.performClick();
        // Draining the looper lets navigation or visibility changes posted by the click take
        // effect before the next assertion.
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void showsDeviceDetailsAndLiveBattery() {
        DeviceInfoFragment fragment = (DeviceInfoFragment) open(R.id.nav_device_info);

        // The expected strings come from the same Build and Runtime values the host reports, so
        // the test does not depend on the host's device.
        assertEquals(String.format("%s (%s)", Build.MODEL, Build.PRODUCT), fragment.textViewDIModelValue.getText().toString());
        assertEquals("Android " + Build.VERSION.RELEASE, fragment.textViewDIVersionValue.getText().toString());
        assertEquals(String.valueOf(Runtime.getRuntime().availableProcessors()), fragment.textViewCpuNumOfCoreValue.getText().toString());
        assertTrue(fragment.textViewDIMemoryValue.getText().length() > 0);

        // Temperature is in tenths: 312 is 31.2 °C, and with 2.5 added it becomes 33.7 °C. plugged
        // 2 and status 2 are BatteryManager's BATTERY_PLUGGED_USB and BATTERY_STATUS_CHARGING.
        // Level 50 of scale 100 gives 50%.
        activity.sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra("present", true).putExtra("level", 50).putExtra("scale", 100)
                .putExtra("plugged", 2).putExtra("status", 2).putExtra("health", 2)
                .putExtra("technology", "Li-ion").putExtra("temperature", 312).putExtra("voltage", 4200));
        shadowOf(getMainLooper()).idle();

        assertEquals("50%", fragment.textViewBatteryLevelValue.getText().toString());
        assertEquals("Li-ion", fragment.textViewBatteryTypeValue.getText().toString());
        assertEquals("USB", fragment.textViewBatteryChargingStatusValue.getText().toString());
        assertEquals("Charging", fragment.textViewBatteryStatusValue.getText().toString());
        // Not cooled down in the last half hour: 2.5 degrees are added.
        assertEquals("33.7 °C", fragment.textViewTemperatureValue.getText().toString());
    }

    @Test
    public void temperatureFollowsTheSavedUnitAndTheLastCoolDown() {
        // The unit setting is stored as the text of R.string.temp_f's resource id, and the
        // cool-down time is saved as now. Both happen before open, so the screen reads them at
        // start.
        new Setting("db.config.key.temperature.unit", String.valueOf(R.string.temp_f)).save();
        SharedPrefs.getPrefs(RuntimeEnvironment.getApplication()).edit()
                .putLong("shared.pref.last.cpu.cool.down.time", System.currentTimeMillis()).commit();
        DeviceInfoFragment fragment = (DeviceInfoFragment) open(R.id.nav_device_info);

        activity.sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra("present", true).putExtra("temperature", 300));
        shadowOf(getMainLooper()).idle();

        // A cool-down just now means nothing is added: 300 tenths is 30.0 °C, and 30 × 9 / 5 + 32
        // gives 86.0 °F.
        assertEquals("86.0 °F", fragment.textViewTemperatureValue.getText().toString());
    }

    @Test
    public void clockTitleOpensAndClosesTheRefreshingCoreList() throws InterruptedException {
        DeviceInfoFragment fragment = (DeviceInfoFragment) open(R.id.nav_device_info);
        assertEquals(View.GONE, fragment.linearLayoutCpuClockFreq.getVisibility());
        // One row per core already exists while the list is still hidden.
        assertEquals(Runtime.getRuntime().availableProcessors(), fragment.linearLayoutCpuClockFreq.getChildCount());

        click(fragment.textViewCpuCurrentClock);
        assertEquals(View.VISIBLE, fragment.linearLayoutCpuClockFreq.getVisibility());
        TextView core = fragment.linearLayoutCpuClockFreq.findViewWithTag("CPU0");
        // The text is blanked first, so text appearing afterwards must come from the refreshing
        // thread and not from the first fill. The loop polls up to 60 times 50 ms of real time.
        core.setText("");
        for (int i = 0; i < 60 && core.getText().length() == 0; i++) {
            Thread.sleep(50);
            shadowOf(getMainLooper()).idle();
        }
        assertNotEquals("", core.getText().toString());

        click(fragment.textViewCpuCurrentClock);
        assertEquals(View.GONE, fragment.linearLayoutCpuClockFreq.getVisibility());
        // Closing the list also clears cpuFreqThread.
        assertNull(fragment.cpuFreqThread);
    }

    @Test
    public void coolDownOpensTheCpuCooler() {
        DeviceInfoFragment fragment = (DeviceInfoFragment) open(R.id.nav_device_info);
        click(fragment.getView().findViewById(R.id.fbCoolDown));
        assertEquals(R.id.nav_cpu_cooler, activity.navController.getCurrentDestination().id);
    }

    @Test
    public void gameBoosterTileOpensItsScreen() {
        // Opens the game booster directly and checks that its RAM booster tile leads to the RAM
        // booster screen.
        Fragment fragment = open(R.id.nav_game_booster);
        assertTrue(fragment instanceof GameBoosterFragment);
        View tile = fragment.getView().findViewById(R.id.constraintLayoutRamBooster);
        assertTrue(tile.isShown());

        click(tile);
        assertEquals(R.id.nav_ram_booster, activity.navController.getCurrentDestination().id);
    }
}
