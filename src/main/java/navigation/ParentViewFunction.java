/*
 * Maps a view to its parent when that parent is itself a View, which makes it a step function for
 * walking up the hierarchy.
 */
package navigation;

import android.view.View;

import java.util.function.Function;

/**
 * Gives a view's parent when the parent is a view, else null: the next step of a walk up the hierarchy.
 */
public final class ParentViewFunction implements Function<View, View> {
    public static final ParentViewFunction INSTANCE = new ParentViewFunction();

    @Override
    public View apply(View view) {
        // A parent that is not a View, such as the view root, or no parent at all, ends the walk
        // with null.
        return view.getParent() instanceof View ? (View) view.getParent() : null;
    }
}
