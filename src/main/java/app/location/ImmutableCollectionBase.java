/*
 * Base for read-only collections: every mutator inherited from AbstractCollection is final and
 * throws UnsupportedOperationException, while reads go through the subclass's unmodifiableIterator
 * and size. Array export is handled in toArray(Object[]). It copies the subclass's slice of a
 * backing array when one is exposed, and otherwise fills the destination through copyIntoArray.
 * Subclasses report through isPartial whether they cover only a slice of a larger array.
 */
package app.location;

import java.io.Serializable;
import java.lang.reflect.Array;
import java.util.AbstractCollection;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.Objects;

import javax.annotation.CheckForNull;

public abstract class ImmutableCollectionBase extends AbstractCollection implements Serializable {
    /**
     * Shared zero-length array passed by toArray(), so the typed overload builds an Object[]; for
     * an empty collection this same instance comes back.
     */
    public static final Object[] EMPTY_ARRAY = new Object[0];

    @Override // java.util.AbstractCollection
    @Deprecated
    public final boolean add(Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override // java.util.AbstractCollection
    @Deprecated
    public final boolean addAll(Collection collection) {
        throw new UnsupportedOperationException();
    }

    @Override // java.util.AbstractCollection
    @Deprecated
    public final void clear() {
        throw new UnsupportedOperationException();
    }

    public ImmutableList asImmutableList() {
        throw null;
    }

    @Override // java.util.AbstractCollection, java.util.Collection, java.lang.Iterable
    public Iterator iterator() {
        return unmodifiableIterator();
    }

    public abstract UnmodifiableIterator unmodifiableIterator();

    @Override
    public final Object[] toArray() {
        return toArray(EMPTY_ARRAY);
    }

    @Override // java.util.AbstractCollection
    @Deprecated
    public final boolean remove(@CheckForNull Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override // java.util.AbstractCollection
    @Deprecated
    public final boolean removeAll(Collection collection) {
        throw new UnsupportedOperationException();
    }

    @Override // java.util.AbstractCollection
    @Deprecated
    public final boolean retainAll(Collection collection) {
        throw new UnsupportedOperationException();
    }

    @Override // java.util.Collection
    public final Object[] toArray(Object[] array) {
        Objects.requireNonNull(array);
        int size = size();
        int length = array.length;
        // When the caller's array is too small, a backing array lets the slice from start to end
        // index be copied straight into a new array of the caller's type; otherwise a new array of
        // exactly size elements is made and filled below.
        if (length < size) {
            Object[] internalArray = internalArray();
            if (internalArray != null) {
                return Arrays.copyOfRange(internalArray, getStartIndex(), getEndIndex(), array.getClass());
            }
            array = (Object[]) Array.newInstance(array.getClass().getComponentType(), size);
        } else if (array.length > size) {
            // Per the Collection.toArray contract, the slot after the last element is nulled: size
            // 3 into an array of length 5 sets index 3 to null and leaves index 4 as it was.
            array[size] = null;
        }
        // Elements are written from index 0, and the caller's own array is returned whenever it
        // was large enough.
        copyIntoArray(array, 0);
        return array;
    }

    int copyIntoArray(Object[] dst, int offset) {
        throw null;
    }

    @CheckForNull
    Object[] internalArray() {
        throw null;
    }

    int getEndIndex() {
        throw null;
    }

    int getStartIndex() {
        throw null;
    }

    abstract boolean isPartial();
}
