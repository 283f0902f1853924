/*
 * Stateless, so one shared instance serves every filter; it tests only whether the reference is
 * null, not whether the value is empty.
 */
package sequences;

import java.util.function.Predicate;

/**
 * True for a null element; with sendWhen false a filtered sequence keeps the non-null ones.
 */
public final class IsNullPredicate implements Predicate<Object> {
    public static final IsNullPredicate INSTANCE = new IsNullPredicate();

    @Override
    public boolean test(Object item) {
        return item == null;
    }
}
