/*
 * Describes one typed setting by its key, its default and an Updater that hashes a key and value
 * together. Identity rests on the key alone, so two options with equal keys but different defaults
 * are equal and collide as map keys.
 */
package option;

import java.security.MessageDigest;

/**
 * A named setting with a default value. Options holds the values that differ from the default.
 * Two options with the same key are the same option.
 *
 * @param <T> The type of the value.
 */
public final class Option<T> {
    public final String key;

    public final T defaultValue;

    /**
     * It receives the key as already encoded bytes rather than as a string, so the key is encoded
     * only once.
     */
    public final Updater<T> updater;

    /** The key in Key.CHARSET, filled by Options.updateDigest on first use. */
    public volatile byte[] keyBytes;

    public Option(String key, T defaultValue, Updater<T> updater) {
        this.key = key;
        this.defaultValue = defaultValue;
        this.updater = updater;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Option && key.equals(((Option<?>) o).key);
    }

    @Override
    public int hashCode() {
        return key.hashCode();
    }

    /** Feeds an option's key and value into a digest. */
    public interface Updater<T> {
        void update(byte[] keyBytes, T value, MessageDigest messageDigest);
    }
}
