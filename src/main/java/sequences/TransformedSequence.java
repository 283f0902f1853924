/*
 * Maps another Iterable lazily: each iterator wraps a fresh source iterator and applies the
 * function only when next is called. Results are not cached, so each new traversal calls the
 * function again.
 */
package sequences;

import java.util.Iterator;
import java.util.function.Function;

/**
 * A lazy sequence of the function's results over another sequence.
 */
public class TransformedSequence<T, R> implements Iterable<R> {
    private final Iterable<T> source;
    private final Function<? super T, ? extends R> transformer;

    public TransformedSequence(Iterable<T> source, Function<? super T, ? extends R> transformer) {
        this.source = source;
        this.transformer = transformer;
    }

    @Override
    public Iterator<R> iterator() {
        Iterator<T> iterator = source.iterator();
        return new Iterator<R>() {
            @Override
            public boolean hasNext() {
                return iterator.hasNext();
            }

            @Override
            public R next() {
                // Running out of elements is left to the source iterator's next, which throws as
                // usual.
                return transformer.apply(iterator.next());
            }
        };
    }
}
