/*
 * Read-only view of a window of a parent ImmutableList that maps each index by adding offset. It
 * also reports its place in the parent's backing array, so the base toArray can copy just that
 * slice.
 */
package app.location;

import javax.annotation.CheckForNull;

import checks.Preconditions;

/**
 * Представление диапазона [offset, offset + length) родительского списка.
 */
public final class ImmutableSubList extends ImmutableList {
    public final transient int offset;

    public final transient int length;

    public final ImmutableList parent;

    /**
     * No bounds are checked here; callers must pass a window that lies inside the parent.
     */
    public ImmutableSubList(ImmutableList parent, int offset, int length) {
        super();
        this.parent = parent;
        this.offset = offset;
        this.length = length;
    }

    @Override
    public final Object get(int index) {
        Preconditions.checkElementIndex(index, this.length, "index");
        return parent.get(index + offset);
    }

    @Override
    public final ImmutableList subList(int fromIndex, int toIndex) {
        Preconditions.checkPositionIndexes(fromIndex, toIndex, this.length);
        // Re-slices the parent instead of wrapping this view, so views never nest: offset 2 with
        // subList(1, 3) becomes parent.subList(3, 5).
        return this.parent.subList(offset + fromIndex, offset + toIndex);
    }

    @Override
    public final int getEndIndex() {
        return parent.getStartIndex() + offset + length;
    }

    @Override
    public final int getStartIndex() {
        // Offsets add up through the parent: a parent starting at 4, with offset 2 and length 3,
        // gives the range 6 to 9.
        return parent.getStartIndex() + offset;
    }

    @Override
    public final boolean isPartial() {
        // Reporting true makes LocationRequestParcel copy the elements into a new list instead of
        // keeping this view.
        return true;
    }

    @CheckForNull
    @Override
    public final Object[] internalArray() {
        return parent.internalArray();
    }

    @Override
    public final int size() {
        return length;
    }
}
