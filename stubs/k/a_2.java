/* Stand-in for an obfuscated AndroidX core helper (k.a_2, ContextCompat's getDrawable; served only as an
 * AAR): b(Context, int) returns the drawable resource, themed by the context. */
package k;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class a_2 {

    public static Drawable b(Context context, int id) {
        return context.getDrawable(id);
    }
}
