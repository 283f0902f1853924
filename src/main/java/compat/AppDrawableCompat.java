package compat;

import android.content.Context;
import android.graphics.drawable.Drawable;

/** Drawable look-up by resource id. */
public class AppDrawableCompat {

    public static Drawable getDrawable(Context context, int drawableResId) {
        return context.getDrawable(drawableResId);
    }
}
