package text;

/**
 * Starts a StringBuilder for a log or toString text.
 */
public final class LogHelper {
    private LogHelper() {
    }

    public static StringBuilder start(String prefix) {
        return new StringBuilder(prefix);
    }
}
