/*
 * Turns a battery-change broadcast Intent into a BatteryStatus of localized strings and numbers,
 * and reads the platform's charge-time estimate. parseBatteryIntent reads the extras one group at
 * a time (health, level, plug source, status, technology, temperature, voltage) and writes each
 * into one fresh BatteryStatus. It then adds the design capacity through reflection. Neither
 * method keeps state between calls.
 */
package app.util;

import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;
import android.os.Build;

import com.brinenex.phonebooster.zenrorel.R;

import battery.BatteryStatus;
import logging.AppLog;

public class BatteryUtils {

   public static int healthCode;
   public static int levelCode;
   public static int pluggedCode;
   public static int statusCode;

   /**
    * On API 28 and up this returns the system's estimate in milliseconds, which the platform
    * itself sets to -1 when it has no estimate; older releases always get -1.
    */
   public static long getChargeTimeRemaining(Context context) {
      BatteryManager batteryManager = (BatteryManager)context.getSystemService(Context.BATTERY_SERVICE);
      long remaining;
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
         remaining = batteryManager.computeChargeTimeRemaining();
      } else {
         remaining = -1L;
      }

      return remaining;
   }

   /**
    * Returns null only for a null intent. When the "present" extra is false or missing, the method
    * logs that and returns a BatteryStatus with none of its fields set here.
    */
   public static BatteryStatus parseBatteryIntent(Context context, Intent intent) {
      if (intent == null) {
         return null;
      } else {
         BatteryStatus status = new BatteryStatus();
         if (intent.getBooleanExtra("present", false)) {
            int health = intent.getIntExtra("health", 0);
            // Health codes not listed below keep this unknown text.
            status.health = context.getString(R.string.battery_health_unknown);

            switch(health) {
            case BatteryManager.BATTERY_HEALTH_GOOD:
               status.health = context.getString(R.string.battery_health_good);
               break;
            case BatteryManager.BATTERY_HEALTH_OVERHEAT:
               status.health = context.getString(R.string.battery_health_overheat);
               break;
            case BatteryManager.BATTERY_HEALTH_DEAD:
               status.health = context.getString(R.string.battery_health_dead);
               break;
            case BatteryManager.BATTERY_HEALTH_OVER_VOLTAGE:
               status.health = context.getString(R.string.battery_health_over_voltage);
               break;
            case BatteryManager.BATTERY_HEALTH_UNSPECIFIED_FAILURE:
               status.health = context.getString(R.string.battery_health_unspecified_failure);
               break;
            case BatteryManager.BATTERY_HEALTH_COLD:
               status.health = context.getString(R.string.battery_health_cold);
               break;
            }

            // The -1 defaults mark missing extras, so level stays unset unless both level and
            // scale are present.
            int level = intent.getIntExtra("level", -1);
            int scale = intent.getIntExtra("scale", -1);
            if (level != -1 && scale != -1) {
               // Float division keeps the fraction before scaling: level 57 with scale 200 gives
               // 0.285 * 100 = 28.5, and the int cast truncates that to 28.
               status.level = (int)((float)level / (float)scale * 100.0F);
            }

            int plugged = intent.getIntExtra("plugged", 0);
            status.plugged = context.getString(R.string.battery_plugged_none);
            status.charging = false;
            // The defaults are the "none" text and not charging. Only the AC, USB and wireless
            // sources set charging to true, so any other plug value keeps the defaults. For
            // example, plugged 2 (USB) gives the USB text and charging true.
            if (plugged != BatteryManager.BATTERY_PLUGGED_AC) {
               if (plugged != BatteryManager.BATTERY_PLUGGED_USB) {
                  if (plugged == BatteryManager.BATTERY_PLUGGED_WIRELESS) {
                     status.plugged = context.getString(R.string.battery_plugged_wireless);
                     status.charging = true;
                  }
               } else {
                  status.plugged = context.getString(R.string.battery_plugged_usb);
                  status.charging = true;
               }
            } else {
               status.plugged = context.getString(R.string.battery_plugged_ac);
               status.charging = true;
            }
            // chargingStatus copies the plug-source text, not anything derived from the status
            // extra.
            status.chargingStatus = status.plugged;

            int batteryStatus = intent.getIntExtra("status", -1);
            // A missing status (-1), and any value other than unknown, charging, discharging or
            // full, keeps the discharging text.
            status.status = context.getString(R.string.battery_status_discharging);
            if (batteryStatus == BatteryManager.BATTERY_STATUS_UNKNOWN) {
               status.status = context.getString(R.string.battery_status_unknown);
            } else if (batteryStatus == BatteryManager.BATTERY_STATUS_CHARGING) {
               status.status = context.getString(R.string.battery_status_charging);
            } else if (batteryStatus != BatteryManager.BATTERY_STATUS_DISCHARGING) {
               if (batteryStatus == BatteryManager.BATTERY_STATUS_FULL) {
                  status.status = context.getString(R.string.battery_status_full);
               }
            } else {
               status.status = context.getString(R.string.battery_status_discharging);
            }

            // technology is null when that extra is absent, and type always gets the same value.
            if (intent.getExtras() != null) {
               status.technology = intent.getExtras().getString("technology");
               status.type = status.technology;
            }

            // The extra is in tenths of a degree Celsius, so 312 becomes 31.2. Zero or negative
            // readings leave temperature unset.
            int temperature = intent.getIntExtra("temperature", 0);
            if (temperature > 0) {
               status.temperature = (float)temperature / 10.0F;
            }

            // The extra is in millivolts, so 4123 becomes 4.123 volts; a missing extra gives 0.
            status.voltage = (float)intent.getIntExtra("voltage", 0) / 1000.0F;
            double capacity = 0.0D;

            // Design capacity is only reachable through the hidden PowerProfile class
            Object powerProfile;
            // Any failure to load the class, construct it or call the method leaves capacity at
            // 0.0, so callers should read 0 as unknown.
            try {
               Class<?> powerProfileClass = Class.forName("com.android.internal.os.PowerProfile");
               powerProfile = powerProfileClass.getConstructor(new Class[]{Context.class}).newInstance(new Object[]{context});
               capacity = (Double)powerProfileClass.getMethod("getBatteryCapacity").invoke(powerProfile);
            } catch (Exception ignored) {
            }

            status.capacity = capacity;
         } else {
            AppLog.log("No Battery present");
         }

         return status;
      }
   }
}
