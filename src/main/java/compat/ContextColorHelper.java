package compat;

import android.content.Context;
import android.os.Process;

/** Colour and permission look-ups on a context. */
public class ContextColorHelper {

    public static int getColor(Context context, int colorResId) {
        return context.getColor(colorResId);
    }

    public static int checkSelfPermission(Context context, String permission) {
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }

    /** Drawable look-up, the same as AppDrawableCompat. */
    public static class ResourceHelper extends AppDrawableCompat {
    }
}
