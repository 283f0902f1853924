package app.location;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Форматирование строки для времени
 */
public final class TimeFormatter {
    public static final StringBuilder durationBuilder;

    static {
        new SimpleDateFormat("MM-dd HH:mm:ss.SSS", Locale.ROOT);
        new SimpleDateFormat("MM-dd HH:mm:ss", Locale.ROOT);
        durationBuilder = new StringBuilder(33);
    }

    /**
     * from millisec to days hours min sec
     */
    public static void appendDuration(long millisec, StringBuilder sb) {
        // Zero prints "0s" instead of an empty string.
        if (millisec == 0L) {
            sb.append("0s");
            return;
        } else {

            // 27 characters fit the longest output, "-106751991167d7h12m55s808ms".
            sb.ensureCapacity(sb.length() + 27);

            boolean overflow = false;
            if (millisec < 0L) {
                sb.append("-");
                // Long.MIN_VALUE cannot be negated, so MAX_VALUE takes its place and overflow
                // marks the remainder for correction.
                if (millisec != Long.MIN_VALUE) {
                    millisec = -millisec;
                } else {
                    millisec = Long.MAX_VALUE;
                    overflow = true;
                }
            }

            // Units are emitted only when non-zero. For example, 90061001 ms gives "1d1h1m1s1ms"
            // and 3600000 gives "1h".
            if (millisec >= 86400000L) {
                sb.append(millisec / 86400000L);
                sb.append("d");
                millisec %= 86400000L;
            }

            // Для Long.MIN_VALUE остаток на единицу больше, чем у Long.MAX_VALUE
            if (overflow)
                millisec = 25975808L;

            if (millisec >= 3600000L) {
                sb.append(millisec / 3600000L);
                sb.append("h");
                millisec %= 3600000L;
            }

            if (millisec >= 60000L) {
                sb.append(millisec / 60000L);
                sb.append("m");
                millisec %= 60000L;
            }

            if (millisec >= 1000L) {
                sb.append(millisec / 1000L);
                sb.append("s");
                millisec %= 1000L;
            }

            if (millisec > 0L) {
                sb.append(millisec);
                sb.append("ms");
            }
        }
    }
}
