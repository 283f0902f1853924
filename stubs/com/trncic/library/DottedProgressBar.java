/* Stand-in for com.trncic.library.DottedProgressBar (a small UI library served only as an AAR): a row of
 * dots in which one active dot steps along while the progress runs. The app starts it through the
 * obfuscated fields: n (in progress), q (active dot index), u (the Handler) and v (the step Runnable). */
package com.trncic.library;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

public class DottedProgressBar extends View {

    private static final long STEP_MILLIS = 300;

    /** Whether the progress is running. */
    public boolean n;
    /** Index of the active dot; -1 before the first step. */
    public int q;
    public final Handler u = new Handler(Looper.getMainLooper());
    /** Moves the active dot on by one and schedules the next step while n is set. */
    public final Runnable v = new Runnable() {
        @Override
        public void run() {
            if (!n) {
                return;
            }
            int dots = dotCount();
            q = dots == 0 ? -1 : (q + 1) % dots;
            invalidate();
            u.postDelayed(this, STEP_MILLIS);
        }
    };

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float dotSize;
    private final float spacing;

    public DottedProgressBar(Context context) {
        this(context, null);
    }

    public DottedProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Dot size, spacing, colours and step speed are fixed, and layout attributes are ignored,
        // unlike the library, which reads the dot drawables, size, spacing and speed from them.
        float density = getResources().getDisplayMetrics().density;
        dotSize = 10 * density;
        spacing = 8 * density;
    }

    private int dotCount() {
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        return Math.max(0, (int) ((width + spacing) / (dotSize + spacing)));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) dotSize + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int dots = dotCount();
        float used = dots * dotSize + Math.max(0, dots - 1) * spacing;
        float x = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - used) / 2 + dotSize / 2;
        float y = getHeight() / 2f;
        for (int i = 0; i < dots; i++) {
            paint.setColor(n && i == q ? Color.rgb(0, 145, 234) : Color.rgb(200, 200, 200));
            canvas.drawCircle(x, y, dotSize / 2, paint);
            x += dotSize + spacing;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        u.removeCallbacks(v);
        super.onDetachedFromWindow();
    }
}
