/*
 * Static list helpers that fail explicitly on empty input.
 */
package collections;

import java.util.List;
import java.util.NoSuchElementException;

/**
 * List helpers.
 */
public final class CollectionUtils {
    private CollectionUtils() {
    }

    /** Removes and returns the last element; fails on an empty list. */
    public static <T> T removeLast(List<T> list) {
        if (list.isEmpty()) throw new NoSuchElementException("List is empty.");
        // Removes by index at the end, so on an ArrayList no elements shift.
        return list.remove(list.size() - 1);
    }
}
