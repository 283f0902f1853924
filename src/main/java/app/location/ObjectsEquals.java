package app.location;

import javax.annotation.CheckForNull;

/**
 * Objects.equal..
 */
public final class ObjectsEquals {
    public static boolean equal(@CheckForNull Object a, @CheckForNull Object b) {
        // Two nulls are equal, and a null never equals a non-null. Otherwise a's equals decides.
        return a == b || (a != null && a.equals(b));
    }
}
