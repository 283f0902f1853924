/*
 * Opens the private file named after the package plus "_preferences", the same file
 * PreferenceManager's default preferences use, and reads or writes longs in it.
 */
package util;

import android.content.Context;
import android.content.SharedPreferences;

/** The app's default shared preferences. */
public class SharedPrefs {

    public static SharedPreferences getPrefs(Context context) {
        return context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }

    public static long getLong(Context context, String key, long defaultValue) {
        return getPrefs(context).getLong(key, defaultValue);
    }

    public static void saveLong(Context context, String key, long value) {
        // apply updates memory at once and writes to disk in the background, so a failed write is
        // never reported here.
        getPrefs(context).edit().putLong(key, value).apply();
    }
}
