/*
 * Converts dp to pixels with the display density and loads asset images without letting read
 * errors escape.
 */
package util;

import android.content.Context;
import android.graphics.drawable.Drawable;

import java.io.InputStream;

/** Unit conversion and asset images. */
public class DimensionUtils {

    public static int dpToPx(Context context, int dp) {
        // density is the number of pixels per dp, so at density 2.75 ten dp gives 27.5, which
        // rounds to 28 pixels.
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    /** Loads an image from the app's assets; a missing or unreadable file gives null. */
    public static Drawable getAssetDrawable(Context context, String fileName) {
        // try-with-resources closes the stream whether decoding succeeds or not; createFromStream
        // can itself return null for data it cannot decode.
        try (InputStream in = context.getAssets().open(fileName)) {
            return Drawable.createFromStream(in, fileName);
        } catch (Exception e) {
            return null;
        }
    }
}
