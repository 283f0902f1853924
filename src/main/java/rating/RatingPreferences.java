/*
 * Gives access to the private preferences file that holds the rate prompt's state;
 * AppRatingManager also reads the same keys directly through prefs.
 */
package rating;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The rate prompt's counters, in the "androidrate_pref_file" preferences.
 */
public final class RatingPreferences {
    private RatingPreferences() {
    }

    static SharedPreferences prefs(Context context) {
        // Mode 0 is Context.MODE_PRIVATE.
        return context.getSharedPreferences("androidrate_pref_file", 0);
    }

    public static void setAgreeShowDialog(Context context, boolean agree) {
        // apply updates the in-memory values at once and writes them to disk in the background.
        prefs(context).edit().putBoolean("androidrate_is_agree_show_dialog", agree).apply();
    }

    public static int getLaunchTimes(Context context) {
        return prefs(context).getInt("androidrate_launch_times", 0);
    }

    /** Remind later: the remind interval counts from now, and the launches since then from zero. */
    public static void setRemindDate(Context context) {
        // Both values go in one edit, so the start of the interval and the reset of the launch
        // count are saved together.
        prefs(context).edit().putLong("androidrate_remind_interval", System.currentTimeMillis())
                .putInt("androidrate_remind_launches_number", 0).apply();
    }
}
