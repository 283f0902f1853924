/*
 * Runs FileSizeFormatter under Robolectric so the unit strings come from a real Context, and
 * checks plain bytes, two-decimal KB, MB and GB, a negative size and a null context.
 */
package util;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class FileSizeFormatterTest {

    @Test
    public void sizesAreFormattedWithTheUnitStrings() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals("850 B", FileSizeFormatter.formatFileSize(context, 850));
        // The expected strings fix a base of 1000: 950 / 1000 = 0.95 KB and 1 500 000 / 1000² =
        // 1.50 MB.
        assertEquals("0.95 KB", FileSizeFormatter.formatFileSize(context, 950));
        assertEquals("1.50 MB", FileSizeFormatter.formatFileSize(context, 1_500_000));
        assertEquals("-2.00 GB", FileSizeFormatter.formatFileSize(context, -2_000_000_000L));
        // A null context gives an empty string, not an exception.
        assertEquals("", FileSizeFormatter.formatFileSize(null, 10));
    }
}
