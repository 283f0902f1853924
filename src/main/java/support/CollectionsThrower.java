/*
 * Holds one helper that always throws ArithmeticException; it never returns, though it is declared
 * void.
 */
package support;

/**
 * Throws the error of an index that went past Integer.MAX_VALUE.
 */
public final class CollectionsThrower {
    private CollectionsThrower() {
    }

    public static void throwIndexOverflow() {
        throw new ArithmeticException("Index overflow has happened.");
    }
}
