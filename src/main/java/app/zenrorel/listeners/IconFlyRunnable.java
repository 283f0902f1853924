/*
 * Animates an icon toward a fixed screen point. When run, it sets the icon's drawable and starts a
 * translation from the icon's current screen position to the target coordinates.
 */
package app.zenrorel.listeners;

import android.graphics.drawable.Drawable;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

public final class IconFlyRunnable implements Runnable {
    public final RamBoosterCallback owner;
    public final ImageView icon;
    public final Drawable drawable;
    public final int targetX;
    public final int targetY;

    public IconFlyRunnable(RamBoosterCallback owner, ImageView icon, Drawable drawable, int targetX, int targetY) {
        this.owner = owner;
        this.icon = icon;
        this.drawable = drawable;
        this.targetX = targetX;
        this.targetY = targetY;
    }

    @Override
    public final void run() {
        try {
            int[] location = new int[2];
            this.icon.getLocationOnScreen(location);
            // Move the icon from its current screen position towards the target point
            int deltaX = this.targetX - location[0];
            int deltaY = this.targetY - location[1];
            TranslateAnimation animation = new TranslateAnimation(0.0F, deltaX, 0.0F, deltaY);
            animation.setDuration(2000L);
            animation.setFillAfter(false);
            // With a repeat count of 5, the 2 s move plays six times in all, and fillAfter false
            // puts the icon back in its place after the last run.
            animation.setRepeatCount(5);
            this.icon.setImageDrawable(this.drawable);
            this.icon.startAnimation(animation);
        } catch (Exception e) {
            // ignore
        }
    }
}
