/*
 * Formats dates with SimpleDateFormat patterns under Locale.US, and uses the current time when no
 * date is given.
 */
package util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtil {
    public static String formatNow(String format) {
        // Passing null makes format use the current time.
        return format(null, format);
    }

    public static String format(Date date, String format) {
        if (date == null) {
            date = new Date();
        }
        // A new formatter per call means no SimpleDateFormat is shared between threads.
        return new SimpleDateFormat(format, Locale.US).format(date);
    }
}
