/*
 * Caches the map's hash code after the first hashCode call and drops it on every put, removeAt or
 * clear, so a map used as a key rehashes only after it changes.
 */
package support;

import collection.ArrayMap;

/**
 * An ArrayMap that keeps its hash code until it changes, for maps used as keys.
 */
public final class CachedHashCodeArrayMap<K, V> extends ArrayMap<K, V> {
    private int hashCode;

    @Override
    public V put(K key, V value) {
        hashCode = 0;
        return super.put(key, value);
    }

    @Override
    public V removeAt(int index) {
        hashCode = 0;
        return super.removeAt(index);
    }

    @Override
    public void clear() {
        hashCode = 0;
        super.clear();
    }

    @Override
    public int hashCode() {
        // Zero stands for not computed yet, so a map whose real hash is 0 recomputes it on every
        // call.
        if (hashCode == 0) {
            hashCode = super.hashCode();
        }
        return hashCode;
    }
}
