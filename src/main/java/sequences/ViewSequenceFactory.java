/*
 * Static entry point that only wraps the seed and step in a ViewSequence, without running either.
 */
package sequences;

import android.view.View;

import java.util.function.Function;

/**
 * Makes view sequences.
 */
public final class ViewSequenceFactory {
    private ViewSequenceFactory() {
    }

    public static ViewSequence generate(View seed, Function<View, View> next) {
        return new ViewSequence(seed, next);
    }
}
