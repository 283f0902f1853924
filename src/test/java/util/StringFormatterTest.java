/*
 * Checks duration splitting into zero-padded hours, minutes and seconds, plus the string helpers
 * for format, capitalize and blank tests.
 */
package util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class StringFormatterTest {

    @Test
    public void durationSplitsIntoHoursMinutesSeconds() {
        // 3 930 000 ms is 3930 s, which is 1 h, 5 min and 30 s.
        assertEquals("01:05:30", StringFormatter.formatDuration(3_930_000L));
        // 93 659 999 ms truncates to 93 659 s, which is 26 h, 0 min and 59 s; hours do not wrap at
        // 24 and the extra 999 ms is dropped.
        assertEquals("26:00:59", StringFormatter.formatDuration(93_659_999L));
    }

    @Test
    public void formatFollowsFormatterRules() {
        // 31.25 rounds half up to 31.3 under the %.1f rule.
        assertEquals("31.3 °C", StringFormatter.format("%.1f %s", 31.25f, "°C"));
        assertEquals("1920 x 1080 pixels", StringFormatter.format("%d x %d pixels", 1920, 1080));
        assertEquals("Qcom", StringFormatter.capitalize("qcom"));
        assertTrue(StringFormatter.isBlank(" \n"));
    }
}
