/*
 * Backs AbstractMap with two parallel arrays: slot i of keys and values is one entry, and size
 * counts the used slots. Lookups scan linearly with equals. put appends new keys at the end, and
 * removeAt shifts later entries down, so indexes stay dense. entrySet is a live view over the same
 * arrays.
 */
package collection;

import java.util.AbstractMap;
import java.util.AbstractSet;
import java.util.Arrays;
import java.util.Iterator;
import java.util.NoSuchElementException;
import java.util.Set;

/**
 * A map kept in two parallel arrays, in insertion order. Entries are reached by index through
 * keyAt and valueAt.
 */
public class SimpleArrayMap<K, V> extends AbstractMap<K, V> {
    /**
     * Starts with room for four entries; slots at and past size are always null.
     */
    private Object[] keys = new Object[4];

    private Object[] values = new Object[4];

    private int size;

    @Override
    public int size() {
        return size;
    }

    public K keyAt(int index) {
        return (K) keys[index];
    }

    public V valueAt(int index) {
        return (V) values[index];
    }

    /**
     * Null keys are allowed and matched by identity, other keys by equals, so each lookup costs up
     * to size comparisons.
     */
    public int indexOfKey(Object key) {
        for (int i = 0; i < size; i++) {
            if (key == null ? keys[i] == null : key.equals(keys[i])) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public boolean containsKey(Object key) {
        return indexOfKey(key) >= 0;
    }

    @Override
    public V get(Object key) {
        int index = indexOfKey(key);
        // Returns null both for a missing key and for a key mapped to null; containsKey tells the
        // two apart.
        return index >= 0 ? (V) values[index] : null;
    }

    @Override
    public V put(K key, V value) {
        int index = indexOfKey(key);
        // An existing key keeps its slot, and only its value is replaced.
        if (index >= 0) {
            V old = (V) values[index];
            values[index] = value;
            return old;
        }
        // Full arrays double in length: 4, 8, 16 entries.
        if (size == keys.length) {
            keys = Arrays.copyOf(keys, size * 2);
            values = Arrays.copyOf(values, size * 2);
        }
        keys[size] = key;
        values[size] = value;
        size++;
        return null;
    }

    public void putAll(SimpleArrayMap<? extends K, ? extends V> map) {
        for (int i = 0; i < map.size(); i++) {
            put(map.keyAt(i), map.valueAt(i));
        }
    }

    public V removeAt(int index) {
        V old = (V) values[index];
        // Example: with size 5, removing index 1 copies 3 entries from slots 2..4 down to 1..3.
        System.arraycopy(keys, index + 1, keys, index, size - index - 1);
        System.arraycopy(values, index + 1, values, index, size - index - 1);
        size--;
        // The freed last slot is nulled, so the arrays hold no stale references.
        keys[size] = null;
        values[size] = null;
        return old;
    }

    @Override
    public void clear() {
        // Only the used slots need clearing; the capacity stays as it was.
        Arrays.fill(keys, 0, size, null);
        Arrays.fill(values, 0, size, null);
        size = 0;
    }

    @Override
    public Set<Entry<K, V>> entrySet() {
        return new AbstractSet<Entry<K, V>>() {
            @Override
            public int size() {
                return size;
            }

            @Override
            public Iterator<Entry<K, V>> iterator() {
                return new Iterator<Entry<K, V>>() {
                    private int next;

                    @Override
                    public boolean hasNext() {
                        return next < size;
                    }

                    @Override
                    public Entry<K, V> next() {
                        if (next >= size) {
                            throw new NoSuchElementException();
                        }
                        // next points past the entry just returned, which remove relies on.
                        next++;
                        return new SimpleImmutableEntry<>(keyAt(next - 1), valueAt(next - 1));
                    }

                    @Override
                    public void remove() {
                        if (next == 0) {
                            throw new IllegalStateException();
                        }
                        // Stepping back keeps the iterator on the entry that slides into the
                        // removed slot.
                        next--;
                        removeAt(next);
                    }
                };
            }
        };
    }
}
