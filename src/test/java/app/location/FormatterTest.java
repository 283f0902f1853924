/*
 * Checks app.location's TimeFormatter.appendDuration, which prints only non-zero units after an
 * optional minus sign, and its StringFormatter.format, which tolerates missing or extra arguments
 * and a toString that throws.
 */
package app.location;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class FormatterTest {

    /**
     * Collects what appendDuration appends to an empty builder.
     */
    private static String duration(long millis) {
        StringBuilder sb = new StringBuilder();
        TimeFormatter.appendDuration(millis, sb);
        return sb.toString();
    }

    @Test
    public void appendDurationPrintsNonZeroUnits() {
        assertEquals("0s", duration(0));
        // 86400000 + 3600000 + 60000 + 1000 + 1 = 90061001, so every unit appears once.
        assertEquals("1d1h1m1s1ms", duration(90061001L));
        assertEquals("1h", duration(3600000L));
        // A negative value prints one leading minus sign and then the magnitude's units, with the
        // zero seconds skipped.
        assertEquals("-1m5ms", duration(-60005L));
        // Long.MIN_VALUE has no positive counterpart, yet the expected text spells out its full
        // magnitude without overflow.
        assertEquals("-106751991167d7h12m55s808ms", duration(Long.MIN_VALUE));
    }

    @Test
    public void formatFillsPlaceholdersAndAppendsExtras() {
        // A placeholder with no argument stays as literal text, and arguments with no placeholder
        // are appended in brackets.
        assertEquals("1-%s", StringFormatter.format("%s-%s", 1));
        assertEquals("1 [2]", StringFormatter.format("%s", 1, 2));
        assertEquals("a null [x, y]", StringFormatter.format("a %s", null, "x", "y"));
    }

    @Test
    public void formatSurvivesThrowingToString() {
        Object bad = new Object() {
            @Override
            public String toString() {
                throw new IllegalStateException();
            }
        };
        // Builds the default Object.toString text, which the formatter prints in place of the one
        // that threw.
        String name = bad.getClass().getName() + "@" + Integer.toHexString(System.identityHashCode(bad));
        assertEquals("<" + name + " threw java.lang.IllegalStateException>", StringFormatter.format("%s", bad));
    }
}
