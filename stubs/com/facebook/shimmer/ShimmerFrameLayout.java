/* Stand-in for com.facebook.shimmer.ShimmerFrameLayout (Facebook Shimmer, served only as an AAR): a
 * FrameLayout that, while the shimmer runs, sweeps a light band across its children. d() starts the
 * shimmer and e() stops it (the obfuscated startShimmer and stopShimmer). */
package com.facebook.shimmer;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;

public class ShimmerFrameLayout extends FrameLayout {

    private final Paint bandPaint = new Paint();
    private final ValueAnimator sweep = ValueAnimator.ofFloat(0f, 1f);
    private float position;

    public ShimmerFrameLayout(Context context) {
        this(context, null);
    }

    /**
     * Only d() starts the sweep in this stub, whereas the library's default shimmer starts by
     * itself once the view is attached.
     */
    public ShimmerFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        sweep.setDuration(1200);
        sweep.setRepeatCount(ValueAnimator.INFINITE);
        sweep.setInterpolator(new LinearInterpolator());
        sweep.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                position = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
    }

    /** startShimmer. */
    public void d() {
        if (!sweep.isStarted()) {
            sweep.start();
        }
    }

    /** stopShimmer. */
    public void e() {
        sweep.cancel();
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (!sweep.isStarted() || getWidth() == 0) {
            return;
        }
        float band = getWidth() / 3f;
        float left = -band + position * (getWidth() + band);
        bandPaint.setShader(new LinearGradient(left, 0, left + band, 0,
                new int[]{Color.TRANSPARENT, Color.argb(150, 255, 255, 255), Color.TRANSPARENT},
                null, Shader.TileMode.CLAMP));
        canvas.drawRect(left, 0, left + band, getHeight(), bandPaint);
    }

    @Override
    protected void onDetachedFromWindow() {
        sweep.cancel();
        super.onDetachedFromWindow();
    }
}
