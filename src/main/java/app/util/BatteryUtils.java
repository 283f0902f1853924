package app.util;

import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;
import android.os.Build;

import com.brinenex.phonebooster.zenrorel.R;

import battery.BatteryStatus;
import logging.Logger2;

public class BatteryUtils {

   public static int healthCode;
   public static int levelCode;
   public static int pluggedCode;
   public static int statusCode;

   /**
    * Remaining charge time from BatteryManager in milliseconds; below API 28 this always returns
    * -1.
    */
   public static long getChargeTimeRemaining(Context context) {
      int sdkInt = Build.VERSION.SDK_INT;
      BatteryManager batteryManager = (BatteryManager)context.getSystemService("batterymanager");
      long remaining;
      if (sdkInt >= 28) {
         remaining = batteryManager.computeChargeTimeRemaining();
      } else {
         remaining = -1L;
      }

      return remaining;
   }

   /**
    * Builds a BatteryStatus from a battery broadcast intent; a null intent gives null. With no
    * battery present, the status keeps its defaults and only a log line is written.
    */
   public static BatteryStatus parseBatteryIntent(Context context, Intent intent) {
      if (intent == null) {
         return null;
      } else {
         BatteryStatus status = new BatteryStatus();
         if (intent.getBooleanExtra("present", false)) {
            int health = intent.getIntExtra("health", 0);
            // Health codes outside 2..7 keep this unknown text.
            status.health = context.getString(R.string.battery_health_unknown);

            switch(health) {
            case 2:
               status.health = context.getString(R.string.battery_health_good);
               break;
            case 3:
               status.health = context.getString(R.string.battery_health_overheat);
               break;
            case 4:
               status.health = context.getString(R.string.battery_health_dead);
               break;
            case 5:
               status.health = context.getString(R.string.battery_health_over_voltage);
               break;
            case 6:
               status.health = context.getString(R.string.battery_health_unspecified_failure);
               break;
            case 7:
               status.health = context.getString(R.string.battery_health_cold);
               break;
            }

            int level = intent.getIntExtra("level", -1);
            int scale = intent.getIntExtra("scale", -1);
            // A missing level or scale leaves level at its default. Example: level 45 of scale 50
            // gives 90.
            if (level != -1 && scale != -1) {
               status.level = (int)((float)level / (float)scale * 100.0F);
            }

            level = intent.getIntExtra("plugged", 0);
            status.plugged = context.getString(R.string.battery_plugged_none);
            status.charging = false;
            // Only plug types 1 (AC), 2 (USB) and 4 (wireless) count as charging; any other value
            // stays "none".
            if (level != 1) {
               if (level != 2) {
                  if (level == 4) {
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
            status.chargingStatus = status.plugged;

            level = intent.getIntExtra("status", -1);
            // Status codes other than 1, 2, 3 and 5 fall back to the discharging text.
            status.status = context.getString(R.string.battery_status_discharging);
            if (level == 1) {
               status.status = context.getString(R.string.battery_status_unknown);
            } else if (level == 2) {
               status.status = context.getString(R.string.battery_status_charging);
            } else if (level != 3) {
               if (level == 5) {
                  status.status = context.getString(R.string.battery_status_full);
               }
            } else {
               status.status = context.getString(R.string.battery_status_discharging);
            }

            if (intent.getExtras() != null) {
               status.technology = intent.getExtras().getString("technology");
               status.type = status.technology;
            }

            // Temperature arrives in tenths of a degree, so 312 becomes 31.2. Zero or below leaves
            // the field at its default.
            scale = intent.getIntExtra("temperature", 0);
            if (scale > 0) {
               status.temperature = (float)scale / 10.0F;
            }

            // Millivolts to volts: 4200 becomes 4.2.
            status.voltage = (float)intent.getIntExtra("voltage", 0) / 1000.0F;
            double capacity = 0.0D;

            // Design capacity is only reachable through the hidden PowerProfile class
            Object powerProfile;
            // Any reflection failure is ignored and capacity stays 0.0.
            try {
               Class<?> powerProfileClass = Class.forName("com.android.internal.os.PowerProfile");
               powerProfile = powerProfileClass.getConstructor(new Class[]{Context.class}).newInstance(new Object[]{context});
               capacity = (double)((Double)Class.forName("com.android.internal.os.PowerProfile").getMethod("getBatteryCapacity").invoke(powerProfile));
            } catch (Exception ignored) {
            }

            status.capacity = capacity;
         } else {
            Logger2.log("No Battery present");
         }

         return status;
      }
   }
}
