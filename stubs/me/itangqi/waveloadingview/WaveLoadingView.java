/* Stand-in for me.itangqi.waveloadingview.WaveLoadingView (a small UI library served only as an AAR): a
 * circle filled with water up to the progress value (0-100), its surface a sine wave. J is the wave's
 * AnimatorSet (obfuscated name), which the app starts; it shifts the wave sideways. */
package me.itangqi.waveloadingview;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

public class WaveLoadingView extends View {

    public AnimatorSet J;

    private int progressValue = 50;
    private float waveShift;
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint wavePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();

    public WaveLoadingView(Context context) {
        this(context, null);
    }

    public WaveLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Layout attributes such as wlv_progressValue, wlv_shapeType and wlv_waveColor are
        // ignored, so the shape is always a circle and the colours are fixed, unlike the library,
        // which reads them.
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
        borderPaint.setColor(Color.rgb(0, 145, 234));
        wavePaint.setColor(Color.rgb(64, 196, 255));
        ValueAnimator shift = ValueAnimator.ofFloat(0f, 1f);
        shift.setDuration(1000);
        shift.setRepeatCount(ValueAnimator.INFINITE);
        shift.setInterpolator(new LinearInterpolator());
        shift.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                waveShift = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        J = new AnimatorSet();
        J.play(shift);
    }

    public void setProgressValue(int progress) {
        // The level jumps at once here, whereas the library animates the water up or down to the
        // new level.
        progressValue = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = Math.min(getWidth(), getHeight());
        if (size <= 0) {
            return;
        }
        float radius = size / 2 - borderPaint.getStrokeWidth();
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float top = cy + radius - 2 * radius * progressValue / 100f;
        float amplitude = progressValue == 0 || progressValue == 100 ? 0 : radius * 0.08f;
        path.reset();
        path.addCircle(cx, cy, radius, Path.Direction.CW);
        canvas.save();
        canvas.clipPath(path);
        path.reset();
        path.moveTo(cx - radius, cy + radius);
        for (float x = cx - radius; x <= cx + radius; x += 2) {
            double angle = 2 * Math.PI * ((x - cx + radius) / (2 * radius) + waveShift);
            path.lineTo(x, top + amplitude * (float) Math.sin(angle));
        }
        path.lineTo(cx + radius, cy + radius);
        path.close();
        canvas.drawPath(path, wavePaint);
        canvas.restore();
        canvas.drawCircle(cx, cy, radius, borderPaint);
    }

    @Override
    protected void onDetachedFromWindow() {
        J.cancel();
        super.onDetachedFromWindow();
    }
}
