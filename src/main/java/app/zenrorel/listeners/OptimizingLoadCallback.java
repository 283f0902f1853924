/*
 * Drives the four-row result screen from the start and the end of an AsyncRunner run. onStart
 * makes the rows visible with their ticks hidden. onResult brings the ticks in one by one over
 * time and ends with the done state.
 */
package app.zenrorel.listeners;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import app.junk.AsyncRunner;
import com.brinenex.phonebooster.zenrorel.fragment.OptimizingFragment;

/**
 * Reports an optimising run on OptimizingFragment. onStart shows the four result rows, each with a
 * spinning progress; onResult checks them off one after another, then shows "Optimized" and Done.
 */
public final class OptimizingLoadCallback implements AsyncRunner.Callback<Long[]> {
    /**
     * Gap in ms between ticks: row i shows its tick at (i + 1) × 600 ms.
     */
    public static final long ROW_DELAY = 600L;
    public final OptimizingFragment fragment;

    public OptimizingLoadCallback(OptimizingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onStart() {
        LinearLayout[] rows = {fragment.linearLayoutBgApps, fragment.linearLayoutMalwareApps,
                fragment.linearLayoutHighBattery, fragment.linearLayoutCrashApps};
        ImageView[] checks = {fragment.imageViewChecked1, fragment.imageViewChecked2,
                fragment.imageViewChecked3, fragment.imageViewChecked4};
        for (int i = 0; i < rows.length; i++) {
            // Ticks are hidden first, so each row shows only its progress until onResult swaps the
            // two.
            checks[i].setVisibility(View.INVISIBLE);
            rows[i].setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onResult(Long[] memory) {
        // The view is gone when the user left before the run ended.
        if (fragment.fancyButtonDone == null) {
            return;
        }
        final ProgressBar[] progresses = {fragment.progress1, fragment.progress2, fragment.progress3, fragment.progress4};
        final ImageView[] checks = {fragment.imageViewChecked1, fragment.imageViewChecked2,
                fragment.imageViewChecked3, fragment.imageViewChecked4};
        // Every row is scheduled at once with growing delays of 600, 1200, 1800 and 2400 ms after
        // the result.
        for (int i = 0; i < checks.length; i++) {
            // A final copy of i is needed because the lambda can capture only effectively final
            // locals.
            final int row = i;
            checks[i].postDelayed(() -> {
                progresses[row].setVisibility(View.INVISIBLE);
                checks[row].setVisibility(View.VISIBLE);
            }, (i + 1) * ROW_DELAY);
        }
        // The views are copied into locals, so the delayed lambdas keep these references.
        final View optimizing = fragment.textViewOptimizingMsg;
        final View optimized = fragment.textViewOptimized;
        final View done = fragment.fancyButtonDone;
        // (4 + 1) × 600 = 3000 ms, one step after the last tick, the status text switches and Done
        // appears.
        done.postDelayed(() -> {
            optimizing.setVisibility(View.INVISIBLE);
            optimized.setVisibility(View.VISIBLE);
            done.setVisibility(View.VISIBLE);
        }, (checks.length + 1) * ROW_DELAY);
    }
}
