/*
 * Swaps two layouts when an animation ends. The outgoing layout is hidden and its animation
 * cleared, the incoming one is shown with the fragment's fade-in, and every header icon stops
 * animating. Start and repeat events are ignored.
 */
package app.zenrorel.listeners;

import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.brinenex.phonebooster.zenrorel.fragment.JunkCleanerFragment;

public class ViewSwapAnimationListener implements Animation.AnimationListener {
    public final JunkCleanerFragment fragment;
    public final ConstraintLayout fromLayout;
    public final ConstraintLayout toLayout;

    public ViewSwapAnimationListener(JunkCleanerFragment fragment, ConstraintLayout from, ConstraintLayout to) {
        this.fragment = fragment;
        this.fromLayout = from;
        this.toLayout = to;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        // Not needed
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        fromLayout.setVisibility(View.INVISIBLE);
        fromLayout.clearAnimation();

        toLayout.setVisibility(View.VISIBLE);
        // This is the fragment's single fade-in object, so any listener attached to it elsewhere
        // also runs when this swap plays it.
        toLayout.startAnimation(fragment.fadeInAnimation);

        for (ImageView headIcon : fragment.headIcons) {
            headIcon.clearAnimation();
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
        // Not needed
    }
}
