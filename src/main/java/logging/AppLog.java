/*
 * Writes debug lines to logcat under one fixed tag.
 */
package logging;

import android.util.Log;

/** Debug log of the app: the message is a java.util.Formatter pattern when arguments follow. */
public class AppLog {
    public static final String TAG = "PhoneBooster";

    public static void log(String message, Object... args) {
        // Formatting happens only when arguments are given. A plain message such as "50%" is
        // logged unchanged, while log("%d%%", 5) logs "5%".
        Log.d(TAG, args.length == 0 ? message : String.format(message, args));
    }
}
