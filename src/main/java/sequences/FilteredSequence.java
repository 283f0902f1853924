/*
 * Filters another Iterable lazily: each iterator pulls from the source only as far as it needs to
 * find the next element whose predicate result equals sendWhen. With sendWhen true it keeps the
 * matches; with false it keeps the rest.
 */
package sequences;

import java.util.Iterator;
import java.util.NoSuchElementException;
import java.util.function.Predicate;

/**
 * A lazy sequence of the elements of another sequence for which the predicate gives sendWhen.
 */
public class FilteredSequence<T> implements Iterable<T> {
    private final Iterable<T> source;
    private final boolean sendWhen;
    private final Predicate<? super T> predicate;

    public FilteredSequence(Iterable<T> source, boolean sendWhen, Predicate<? super T> predicate) {
        this.source = source;
        this.sendWhen = sendWhen;
        this.predicate = predicate;
    }

    @Override
    public Iterator<T> iterator() {
        return new FilteredIterator();
    }

    /** Looks ahead for the next element that passes. */
    public class FilteredIterator implements Iterator<T> {
        private final Iterator<T> iterator = source.iterator();
        private T nextItem;
        /**
         * ready means nextItem holds an element that was found but not yet returned; it makes
         * repeated calls to hasNext harmless.
         */
        private boolean ready;

        @Override
        public boolean hasNext() {
            while (!ready && iterator.hasNext()) {
                T item = iterator.next();
                // The predicate runs once for each source element, and only while searching.
                if (predicate.test(item) == sendWhen) {
                    nextItem = item;
                    ready = true;
                }
            }
            return ready;
        }

        @Override
        public T next() {
            if (!hasNext()) throw new NoSuchElementException();
            // Clearing the slot drops the reference to the element and makes the next hasNext
            // search again.
            ready = false;
            T item = nextItem;
            nextItem = null;
            return item;
        }
    }
}
