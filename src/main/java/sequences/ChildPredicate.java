package sequences;

import java.util.function.Predicate;

/**
 * True for a null element; with sendWhen false a filtered sequence keeps the non-null ones.
 */
public final class ChildPredicate implements Predicate<Object> {
    public static final ChildPredicate INSTANCE = new ChildPredicate();

    @Override
    public boolean test(Object item) {
        return item == null;
    }
}
