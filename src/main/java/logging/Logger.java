/*
 * Gives two ways to write debug lines: a shared instance that logs under a tag the caller chooses,
 * and a static formatter that always logs under its own tag.
 */
package logging;

import android.util.Log;

/**
 * Writes debug lines to the Android log.
 */
public final class Logger {
    private static final String TAG = "Logger";

    private static final Logger INSTANCE = new Logger();

    /** The log tag for a class name. */
    public static String tag(String name) {
        // Returns the name unchanged, so the class name is used as the tag.
        return name;
    }

    public static Logger get() {
        return INSTANCE;
    }

    /**
     * Java tries fixed-arity methods before varargs, so a call with exactly two String arguments
     * resolves to this method, not to the static formatter.
     */
    public void debug(String tag, String message) {
        Log.d(tag, message);
    }

    /** Formats args into fmt, as String.format does, and logs the text. */
    public static void debug(String fmt, Object... args) {
        // Always uses the Logger tag. If the pattern and the arguments do not match, String.format
        // throws.
        Log.d(TAG, String.format(fmt, args));
    }
}
