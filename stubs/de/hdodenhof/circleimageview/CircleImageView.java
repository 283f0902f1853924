/* Stand-in for de.hdodenhof.circleimageview.CircleImageView (a small UI library served only as an AAR): an
 * ImageView drawn inside a circle, on a filled circle of the circle background colour (the layout's
 * civ_circle_background_color, then setCircleBackgroundColor), with a border ring of the border colour. */
package de.hdodenhof.circleimageview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ImageView;

public class CircleImageView extends ImageView {

    private final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path clip = new Path();

    public CircleImageView(Context context) {
        this(context, null);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        backgroundPaint.setColor(Color.TRANSPARENT);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        borderPaint.setColor(Color.TRANSPARENT);
        // Only civ_circle_background_color is read, and only as a colour resource;
        // civ_border_width and civ_border_color are ignored, so the border is 2dp wide and
        // transparent until setBorderColor, whereas the library reads both.
        for (int i = 0; attrs != null && i < attrs.getAttributeCount(); i++) {
            if ("civ_circle_background_color".equals(attrs.getAttributeName(i))) {
                backgroundPaint.setColor(context.getColor(attrs.getAttributeResourceValue(i, 0)));
            }
        }
    }

    public void setCircleBackgroundColor(int color) {
        backgroundPaint.setColor(color);
        invalidate();
    }

    public void setBorderColor(int color) {
        borderPaint.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float radius = Math.min(getWidth(), getHeight()) / 2f;
        canvas.drawCircle(cx, cy, radius, backgroundPaint);
        clip.reset();
        clip.addCircle(cx, cy, radius, Path.Direction.CW);
        canvas.save();
        canvas.clipPath(clip);
        super.onDraw(canvas);
        canvas.restore();
        canvas.drawCircle(cx, cy, radius - borderPaint.getStrokeWidth() / 2, borderPaint);
    }
}
