/*
 * Builds every List operation on two abstract reads, get and size, so a subclass supplies only
 * those. Searching, equality and hashing loop over indexes, and iterators and sub-lists are built
 * over this list. Every method that would change the list is final and throws
 * UnsupportedOperationException.
 */
package app.location;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.RandomAccess;

import checks.Preconditions;

/**
 * A list that cannot be changed. Reads go through get and size; sub-lists are views over this
 * list.
 */
public abstract class ImmutableList extends ImmutableCollectionBase implements List, RandomAccess {
    /**
     * A shared iterator over an empty list, positioned at 0.
     */
    public static final UnmodifiableIterator EMPTY_ITERATOR =
            new ImmutableListIterator(new RegularImmutableList(EMPTY_ARRAY, 0), 0);

    @Override
    public ImmutableList asImmutableList() {
        return this;
    }

    @Override
    public UnmodifiableIterator unmodifiableIterator() {
        return listIterator();
    }

    @Override
    public ImmutableListIterator listIterator() {
        return listIterator(0);
    }

    @Override
    public ImmutableListIterator listIterator(int index) {
        return new ImmutableListIterator(this, index);
    }

    @Override
    public ImmutableList subList(int fromIndex, int toIndex) {
        // Preconditions checks both indexes against size() before the view is made; subList(2, 5)
        // on a list of 6 gives a view of length 3 that starts at index 2.
        Preconditions.checkPositionIndexes(fromIndex, toIndex, size());
        return new ImmutableSubList(this, fromIndex, toIndex - fromIndex);
    }

    @Override
    int copyIntoArray(Object[] dst, int offset) {
        // Writes the elements from dst[offset] on and returns the next free slot; 3 elements at
        // offset 2 fill slots 2 to 4 and return 5. dst must have room.
        int size = size();
        for (int i = 0; i < size; i++) {
            dst[offset + i] = get(i);
        }
        return offset + size;
    }

    @Override
    public int indexOf(Object obj) {
        for (int i = 0; i < size(); i++) {
            // Returns the first match from the front, or -1 when nothing matches or the list is
            // empty.
            if (ObjectsEquals.equal(obj, get(i))) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public int lastIndexOf(Object obj) {
        // Searches from the back, so with duplicates it returns the last index.
        for (int i = size() - 1; i >= 0; i--) {
            if (ObjectsEquals.equal(obj, get(i))) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Any List with the same size and the same elements in the same order is equal, whatever
        // its class. Checking the size first lets the loop call other.next() exactly size() times
        // without running past the end.
        if (!(obj instanceof List) || ((List) obj).size() != size()) {
            return false;
        }
        Iterator other = ((List) obj).iterator();
        for (int i = 0; i < size(); i++) {
            if (!ObjectsEquals.equal(get(i), other.next())) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Starts at 1, multiplies by 31 and adds each element's hash, with null counting as 0; for
        // [a] the result is 31 + a.hashCode(). This keeps hashCode in step with equals against
        // other List types.
        int hash = 1;
        for (int i = 0; i < size(); i++) {
            Object element = get(i);
            hash = 31 * hash + (element == null ? 0 : element.hashCode());
        }
        return hash;
    }

    @Override
    @Deprecated
    public final void add(int index, Object obj) {
        // The changing methods are final, so no subclass can make the list mutable.
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public final boolean addAll(int index, Collection collection) {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public final Object remove(int index) {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public final Object set(int index, Object obj) {
        throw new UnsupportedOperationException();
    }
}
