/*
 * Leaves the reading methods of ListIterator to subclasses and makes the three changing ones
 * final, each throwing UnsupportedOperationException, so no iterator built on it can alter its
 * list.
 */
package app.location;

import java.util.ListIterator;

/**
 * A list iterator that only reads: add, remove and set are refused.
 */
public abstract class UnmodifiableIterator implements ListIterator {
    @Override
    @Deprecated
    public final void remove() {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public final void add(Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public final void set(Object obj) {
        throw new UnsupportedOperationException();
    }
}
