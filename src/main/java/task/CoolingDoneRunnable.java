/*
 * Works directly on the CpuCoolerFragment's public view fields, so it has to run on the thread
 * that owns those views, as every Android view change must. A null rippleBackground is the signal
 * to stop before any view is touched.
 */
package task;

import android.view.View;

import com.brinenex.phonebooster.zenrorel.fragment.CpuCoolerFragment;
import com.skyfishjy.library.RippleBackground;

/**
 * Ends the CPU cooler's animation: stops the ripple and the gear, and fades in the cooled-down
 * panel. Nothing is left to do once the fragment's view is gone.
 */
public final class CoolingDoneRunnable implements Runnable {
    public final CpuCoolerFragment fragment;

    public CoolingDoneRunnable(CpuCoolerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        RippleBackground ripple = fragment.rippleBackground;
        if (ripple == null) {
            return;
        }
        if (ripple.p) {
            ripple.q.end();
            for (RippleBackground.a_2 rippleView : ripple.t) {
                rippleView.setVisibility(View.INVISIBLE);
            }
            ripple.p = false;
        }
        // The animation is cleared before the gear is hidden, so it stops running on a view no one
        // sees.
        fragment.imageViewCycling.clearAnimation();
        fragment.imageViewCycling.setVisibility(View.INVISIBLE);
        // The panel is made visible first, because an animation started on an invisible view shows
        // nothing.
        fragment.nestedSvCooledDown.setVisibility(View.VISIBLE);
        fragment.nestedSvCooledDown.startAnimation(fragment.fadeInAnimation);
    }
}
