/*
 * Returns the view's tag when it is a NavController, and null for any other tag or for no tag, so
 * it can be applied to each view in a sequence.
 */
package navigation;

import android.view.View;

import java.util.function.Function;

/**
 * Gives the NavController that a navigation host set on the view, or null.
 */
public final class ViewNavControllerFunction implements Function<View, NavController> {
    public static final ViewNavControllerFunction INSTANCE = new ViewNavControllerFunction();

    @Override
    public NavController apply(View view) {
        Object tag = view.getTag();
        return tag instanceof NavController ? (NavController) tag : null;
    }
}
