/*
 * Static checks called by the generated bindings. Each one either returns its value or throws
 * IllegalStateException naming the view or parameter, so a binding error shows up when binding
 * runs, with readable text.
 */
package binding;

import android.view.View;

/**
 * The lookups the generated view bindings make: a required view by id, and a checked cast of a view
 * or of a listener parameter, each failing with the binding's own description.
 */
public final class ViewBindingUtils {
    private ViewBindingUtils() {
    }

    public static View findRequiredView(View source, int id, String who) {
        View view = source.findViewById(id);
        if (view != null) return view;
        // The resource entry name is looked up only on failure, to put a readable name in the
        // message.
        String name = source.getResources().getResourceEntryName(id);
        throw new IllegalStateException("Required view '" + name + "' with ID " + id + " for " + who
                + " was not found. If this view is optional add '@Nullable' (fields) or '@Optional' (methods) annotation.");
    }

    public static <T> T castView(View view, int id, String who, Class<T> cls) {
        try {
            // Class.cast passes null through, so a missing view is not reported here as a wrong
            // type.
            return cls.cast(view);
        } catch (ClassCastException e) {
            String name = view.getResources().getResourceEntryName(id);
            throw new IllegalStateException("View '" + name + "' with ID " + id + " for " + who
                    + " was of the wrong type. See cause for more info.", e);
        }
    }

    public static <T> T castParam(Object value, String from, int fromPos, String to, int toPos, Class<T> cls) {
        try {
            return cls.cast(value);
        } catch (ClassCastException e) {
            // Positions are shown 1-based, so fromPos 0 prints as parameter #1.
            throw new IllegalStateException("Parameter #" + (fromPos + 1) + " of method '" + from
                    + "' was of the wrong type for parameter #" + (toPos + 1) + " of method '" + to
                    + "'. See cause for more info.", e);
        }
    }
}
