/*
 * Sizes the builder to the three lengths plus sixteen spare characters, so later appends can grow
 * it without an early copy; any null piece throws NullPointerException from length().
 */
package text;

/**
 * Starts a StringBuilder with several pieces already in it.
 */
public final class StringConcat {
    private StringConcat() {
    }

    public static StringBuilder builderOf(String first, String second, String third) {
        return new StringBuilder(first.length() + second.length() + third.length() + 16)
                .append(first).append(second).append(third);
    }
}
