/*
 * Both methods return a new builder holding the given text; start only delegates to newBuilder,
 * and a null start throws NullPointerException.
 */
package text;

/** Starts a StringBuilder with the given text, for messages built piece by piece. */
public class StringBuilders {

    public static StringBuilder newBuilder(String start) {
        return new StringBuilder(start);
    }

    public static StringBuilder start(String start) {
        return newBuilder(start);
    }
}
