/*
 * Formats with a fixed locale, tests text for emptiness, capitalizes, and prints durations as
 * hours, minutes and seconds.
 */
package util;

import java.util.Locale;

/** String helpers; format follows java.util.Formatter rules with US digits. */
public class StringFormatter {

    public static String format(String format, Object... args) {
        // Locale.US also keeps the decimal point a dot, whatever the device locale.
        return String.format(Locale.US, format, args);
    }

    public static boolean isEmpty(CharSequence text) {
        // isEmpty treats null and zero length alike; isBlank also counts text made only of
        // characters that trim removes, such as spaces and tabs.
        return text == null || text.length() == 0;
    }

    public static boolean isBlank(String text) {
        return text == null || text.trim().isEmpty();
    }

    /** Upper-cases the first character: "qcom" gives "Qcom". */
    public static String capitalize(String text) {
        if (isEmpty(text)) {
            return text;
        }
        return Character.toUpperCase(text.charAt(0)) + text.substring(1);
    }

    /** Milliseconds as hours, minutes and seconds: 3930000 gives "01:05:30". */
    public static String formatDuration(long millis) {
        // Integer division drops the leftover milliseconds, so 1999 ms counts as one second.
        long seconds = millis / 1000;
        // Hours are not wrapped at a day: 90000000 ms gives "25:00:00".
        return format("%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }
}
