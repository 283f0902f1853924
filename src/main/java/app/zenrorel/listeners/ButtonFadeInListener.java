/*
 * Waits for a fade-in animation to end and then makes the given button visible; the start and
 * repeat callbacks do nothing.
 */
package app.zenrorel.listeners;

import android.view.View;
import android.view.animation.Animation;

import com.brinenex.phonebooster.zenrorel.fragment.JunkCleanerFragment;

import mehdi.sakout.fancybuttons.FancyButton;

/**
 * Shows the clean dialog's Done button once the completed message has faded in.
 */
public final class ButtonFadeInListener implements Animation.AnimationListener {
    public final JunkCleanerFragment fragment;
    public final FancyButton button;

    public ButtonFadeInListener(JunkCleanerFragment fragment, FancyButton button) {
        this.fragment = fragment;
        this.button = button;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // The visibility changes only in the end callback, so the button cannot be tapped while
        // the message is still fading in.
        button.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
