/*
 * Appends a millisecond duration to a StringBuilder in compact units from days down to
 * milliseconds, skipping any unit whose count is zero.
 */
package app.location;

import android.text.format.DateUtils;

/**
 * Форматирование строки для времени
 */
public final class TimeFormatter {
    /**
     * from millisec to days hours min sec
     */
    public static void appendDuration(long millisec, StringBuilder sb) {
        // Zero would otherwise print nothing, so it is written as 0s.
        if (millisec == 0L) {
            sb.append("0s");
            return;
        } else {

            sb.ensureCapacity(sb.length() + 27);

            boolean overflow = false;
            // Long.MIN_VALUE has no positive counterpart, so Long.MAX_VALUE stands in for the day
            // count and the flag marks the remainder for correction.
            if (millisec < 0L) {
                sb.append("-");
                if (millisec != Long.MIN_VALUE) {
                    millisec = -millisec;
                } else {
                    millisec = Long.MAX_VALUE;
                    overflow = true;
                }
            }

            // Example: 90061001 prints 1d1h1m1s1ms, and 3600000 prints just 1h.
            if (millisec >= DateUtils.DAY_IN_MILLIS) {
                sb.append(millisec / DateUtils.DAY_IN_MILLIS);
                sb.append("d");
                millisec %= DateUtils.DAY_IN_MILLIS;
            }

            // Для Long.MIN_VALUE остаток на единицу больше, чем у Long.MAX_VALUE
            if (overflow)
                millisec = 25975808L;

            if (millisec >= DateUtils.HOUR_IN_MILLIS) {
                sb.append(millisec / DateUtils.HOUR_IN_MILLIS);
                sb.append("h");
                millisec %= DateUtils.HOUR_IN_MILLIS;
            }

            if (millisec >= DateUtils.MINUTE_IN_MILLIS) {
                sb.append(millisec / DateUtils.MINUTE_IN_MILLIS);
                sb.append("m");
                millisec %= DateUtils.MINUTE_IN_MILLIS;
            }

            if (millisec >= DateUtils.SECOND_IN_MILLIS) {
                sb.append(millisec / DateUtils.SECOND_IN_MILLIS);
                sb.append("s");
                millisec %= DateUtils.SECOND_IN_MILLIS;
            }

            // Only a non-zero millisecond remainder is written, so 1000 prints 1s, not 1s0ms.
            if (millisec > 0L) {
                sb.append(millisec);
                sb.append("ms");
            }
        }
    }
}
