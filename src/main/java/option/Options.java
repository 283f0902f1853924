package option;

import java.security.MessageDigest;

import collection.ArrayMap;

import support.CachedHashCodeArrayMap;

import text.StringBuilders;

/**
 * Holds {@link Option} values and feeds them into digests.
 */
public final class Options implements Key {
    public final ArrayMap<Option<?>, Object> values = new CachedHashCodeArrayMap<>();

    /**
     * Only options stored in the map feed the digest; an option left at its default adds nothing.
     */
    @Override
    public void updateDigest(MessageDigest messageDigest) {
        for (int i = 0; i < values.size(); i++) {
            Option<?> option = values.keyAt(i);
            Object value = values.valueAt(i);

            Option.Updater<Object> updater = (Option.Updater<Object>) option.updater;
            // The key bytes are encoded once and cached on the option.
            if (option.keyBytes == null) {
                // This writes to the shared option object, so the first digest of any Options
                // fills it for every user of that option.
                option.keyBytes = option.key.getBytes(Key.CHARSET);
            }

            updater.update(option.keyBytes, value, messageDigest);
        }
    }

    /** Returns the value saved for the given {@link Option}, or its default value. */
    public <T> T get(Option<T> option) {
        // containsKey is checked first so that a stored null comes back as null, not as the
        // default.
        return values.containsKey(option) ? (T) values.get(option) : option.defaultValue;
    }

    /**
     * Copies all values in the given {@link Options} into this class overwriting any conflicting
     * keys.
     */
    public void putAll(Options other) {
        values.putAll(other.values);
    }

    /**
     * Equality and hash follow the stored map only, so an explicitly stored default differs from
     * an unset option.
     */
    @Override
    public boolean equals(Object o) {
        if (o instanceof Options) {
            Options other = (Options) o;
            return values.equals(other.values);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return values.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder sb = StringBuilders.start("Options{values=");
        sb.append(values);
        sb.append('}');
        return sb.toString();
    }
}
