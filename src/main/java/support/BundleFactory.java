/*
 * Turns pairs into a Bundle by checking each value's runtime type and calling the matching put
 * method; the first type that matches wins.
 */
package support;

import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;

import tuples.Pair;

/**
 * Builds a Bundle from key-value pairs.
 */
public final class BundleFactory {
    private BundleFactory() {
    }

    @SafeVarargs
    public static Bundle bundleOf(Pair<String, ?>... pairs) {
        // The bundle is sized for the number of pairs; when keys repeat, the last value is kept.
        Bundle bundle = new Bundle(pairs.length);
        for (Pair<String, ?> pair : pairs) {
            Object value = pair.second;
            if (value == null) {
                // A null is stored as a null String, so the key exists with a null value.
                bundle.putString(pair.first, null);
            } else if (value instanceof Parcelable) {
                bundle.putParcelable(pair.first, (Parcelable) value);
            } else if (value instanceof String) {
                bundle.putString(pair.first, (String) value);
            } else if (value instanceof Integer) {
                // Integer and String are tested before Serializable, so they are stored as an int
                // and a string rather than serialised.
                bundle.putInt(pair.first, (Integer) value);
            } else if (value instanceof Serializable) {
                bundle.putSerializable(pair.first, (Serializable) value);
            } else {
                // A value of any other type makes the whole call fail.
                throw new IllegalArgumentException("Illegal value type " + value.getClass().getCanonicalName()
                        + " for key \"" + pair.first + "\"");
            }
        }
        return bundle;
    }
}
