package app.location;

import javax.annotation.CheckForNull;

/**
 * Objects.equal..
 */
public final class ObjectsEquals {
    public static boolean equal(@CheckForNull Object obj, @CheckForNull Object obj2) {
        // Two nulls are equal, and a null never equals a non-null. Otherwise obj's equals decides.
        return obj == obj2 || (obj != null && obj.equals(obj2));
    }
}
