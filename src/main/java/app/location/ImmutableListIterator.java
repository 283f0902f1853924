/*
 * Bidirectional cursor over an ImmutableList that reads elements through get and keeps a position
 * between elements, from 0 to size.
 */
package app.location;

import java.util.NoSuchElementException;

import checks.Preconditions;

public final class ImmutableListIterator extends UnmodifiableIterator {
    public int index;
    public final ImmutableList list;
    /**
     * Size captured at construction; hasNext compares against it instead of asking the list again.
     */
    public final int size;

    public ImmutableListIterator(ImmutableList list, int start) {
        this.list = list;
        int size = list.size();
        // start may equal size, which places the cursor after the last element so only previous
        // can succeed.
        if (start < 0 || start > size) {
            throw new IndexOutOfBoundsException(Preconditions.positionIndexMessage(start, size, "index"));
        }
        this.size = size;
        this.index = start;
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        return this.index < this.size;
    }

    @Override // java.util.ListIterator
    public final boolean hasPrevious() {
        return this.index > 0;
    }

    @Override // java.util.Iterator
    public final Object next() {
        if (hasNext()) {
            // Returns the element at the cursor, then moves past it.
            int i = this.index;
            this.index = i + 1;
            return this.list.get(i);
        }
        throw new NoSuchElementException();
    }

    @Override // java.util.ListIterator
    public final int nextIndex() {
        return this.index;
    }

    @Override // java.util.ListIterator
    public final Object previous() {
        if (hasPrevious()) {
            // Moves back first, then returns that element: from index 3 it reads get(2) and leaves
            // index 2, so next would return the same element.
            int i = this.index - 1;
            this.index = i;
            return this.list.get(i);
        }
        throw new NoSuchElementException();
    }

    @Override // java.util.ListIterator
    public final int previousIndex() {
        return this.index - 1;
    }
}
