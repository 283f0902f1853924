/*
 * Backs an ImmutableList with an array and a count. Only indexes below size can be read, so the
 * array may be longer than the list, and the internal range methods report 0 to size as a full,
 * non-partial view.
 */
package app.location;

import checks.Preconditions;

/**
 * An immutable list over the first size elements of an array that nobody else changes.
 */
public final class RegularImmutableList extends ImmutableList {
    public static final RegularImmutableList EMPTY = new RegularImmutableList(EMPTY_ARRAY, 0);

    public final transient Object[] array;

    public final transient int size;

    public RegularImmutableList(Object[] array, int size) {
        this.array = array;
        this.size = size;
    }

    @Override
    public Object get(int index) {
        // The index is checked against size rather than array.length, so slots past size stay
        // hidden: with an array of 10 and size 4, get(4) is refused.
        Preconditions.checkElementIndex(index, size, "index");
        return array[index];
    }

    @Override
    public int size() {
        return size;
    }

    @Override
    Object[] internalArray() {
        return array;
    }

    @Override
    int getStartIndex() {
        return 0;
    }

    @Override
    int getEndIndex() {
        return size;
    }

    @Override
    boolean isPartial() {
        return false;
    }
}
