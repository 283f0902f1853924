/* Stand-in for com.skyfishjy.library.RippleBackground (a small UI library served only as an AAR): a
 * RelativeLayout with ripple circles centred behind its children. The app starts the ripples through the
 * obfuscated members: p (animation running), q (the AnimatorSet that grows and fades each ripple in
 * turn), t (the list of ripple views) and a_2 (the ripple view), which stay hidden until then. */
package com.skyfishjy.library;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.List;

public class RippleBackground extends RelativeLayout {

    private static final int RIPPLE_COUNT = 6;
    private static final long DURATION = 3000;
    private static final float SCALE = 6f;

    public boolean p;
    public final AnimatorSet q = new AnimatorSet();
    public final ArrayList<a_2> t = new ArrayList<>();

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /** One ripple: a filled circle the size of the view. */
    public class a_2 extends View {
        public a_2(Context context) {
            super(context);
            setVisibility(INVISIBLE);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            float radius = Math.min(getWidth(), getHeight()) / 2f;
            canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius, paint);
        }
    }

    public RippleBackground(Context context) {
        this(context, null);
    }

    public RippleBackground(Context context, AttributeSet attrs) {
        // Colour, ripple count, size, duration and scale are fixed, and layout attributes are
        // ignored, unlike the library, which reads them from its rb_ attributes.
        super(context, attrs);
        paint.setColor(Color.argb(90, 0, 145, 234));
        int size = (int) (2 * 32 * getResources().getDisplayMetrics().density);
        List<Animator> animators = new ArrayList<>();
        for (int i = 0; i < RIPPLE_COUNT; i++) {
            a_2 ripple = new a_2(context);
            LayoutParams params = new LayoutParams(size, size);
            params.addRule(CENTER_IN_PARENT, TRUE);
            addView(ripple, i, params);
            t.add(ripple);
            long delay = i * DURATION / RIPPLE_COUNT;
            for (ObjectAnimator animator : new ObjectAnimator[]{
                    ObjectAnimator.ofFloat(ripple, "scaleX", 1f, SCALE),
                    ObjectAnimator.ofFloat(ripple, "scaleY", 1f, SCALE),
                    ObjectAnimator.ofFloat(ripple, "alpha", 1f, 0f)}) {
                animator.setRepeatCount(ValueAnimator.INFINITE);
                animator.setRepeatMode(ValueAnimator.RESTART);
                animator.setStartDelay(delay);
                animator.setDuration(DURATION);
                animators.add(animator);
            }
        }
        q.setInterpolator(new AccelerateDecelerateInterpolator());
        q.playTogether(animators);
    }
}
