/*
 * Checks that BatteryUtils.parseBatteryIntent turns a battery broadcast into a BatteryStatus with
 * readable texts and scaled numbers, and that it keeps the defaults when the intent does not say a
 * battery is present.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import battery.BatteryStatus;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class BatteryUtilsTest {

    @Test
    public void batteryIntentIsParsedIntoStatus() {
        Context context = RuntimeEnvironment.getApplication();
        // Level 45 of scale 50 gives 45 * 100 / 50 = 90 percent, temperature 312 in tenths of a
        // degree gives 31.2, and voltage 4200 in millivolts gives 4.2.
        Intent intent = new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_PRESENT, true)
                .putExtra(BatteryManager.EXTRA_HEALTH, BatteryManager.BATTERY_HEALTH_OVERHEAT)
                .putExtra(BatteryManager.EXTRA_LEVEL, 45)
                .putExtra(BatteryManager.EXTRA_SCALE, 50)
                .putExtra(BatteryManager.EXTRA_PLUGGED, BatteryManager.BATTERY_PLUGGED_USB)
                .putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_FULL)
                .putExtra(BatteryManager.EXTRA_TECHNOLOGY, "Li-ion")
                .putExtra(BatteryManager.EXTRA_TEMPERATURE, 312)
                .putExtra(BatteryManager.EXTRA_VOLTAGE, 4200);

        BatteryStatus status = BatteryUtils.parseBatteryIntent(context, intent);

        assertEquals("Overheat", status.health);
        assertEquals(90, status.level);
        assertEquals("USB", status.plugged);
        // With the status full and USB plugged in, charging reads true.
        assertTrue(status.charging);
        assertEquals("Full", status.status);
        assertEquals("Li-ion", status.technology);
        assertEquals(31.2f, status.temperature, 0.001f);
        assertEquals(4.2f, status.voltage, 0.001f);
    }

    @Test
    public void intentWithoutBatteryKeepsDefaults() {
        Context context = RuntimeEnvironment.getApplication();
        // EXTRA_PRESENT is missing, so even the level extra of 80 is ignored and the level stays
        // 0.
        BatteryStatus status = BatteryUtils.parseBatteryIntent(context,
                new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, 80));
        assertEquals(0, status.level);
        assertEquals("", status.status);
    }
}
