/*
 * Produces views lazily from a seed and a step function such as ParentViewFunction. Each iterator
 * starts again from the seed and calls the step once for each view it returns.
 */
package sequences;

import android.view.View;

import java.util.Iterator;
import java.util.NoSuchElementException;
import java.util.function.Function;

/**
 * A lazy sequence of views: the seed, then each next view the function gives, until it gives null.
 */
public class ViewSequence implements Iterable<View> {
    private final View seed;
    private final Function<View, View> next;

    public ViewSequence(View seed, Function<View, View> next) {
        this.seed = seed;
        this.next = next;
    }

    @Override
    public Iterator<View> iterator() {
        return new Iterator<View>() {
            // A null seed gives an empty sequence.
            View upcoming = seed;

            @Override
            public boolean hasNext() {
                return upcoming != null;
            }

            @Override
            public View next() {
                if (upcoming == null) throw new NoSuchElementException();
                View current = upcoming;
                // The step runs in next, not in hasNext, so it always works one view ahead of the
                // last view returned.
                upcoming = next.apply(current);
                return current;
            }
        };
    }
}
