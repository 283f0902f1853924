/* Stand-in for androidx.constraintlayout.widget.ConstraintLayout (AndroidX ConstraintLayout, served only as
 * an AAR): no constraint solver; children are placed as in a FrameLayout, by android:layout_gravity and
 * margins. LayoutParams keeps the constraint fields the app sets under their obfuscated names (i, l, t, v),
 * which this layout does not read. */
package androidx.constraintlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ConstraintLayout extends FrameLayout {

    public ConstraintLayout(Context context) {
        super(context);
    }

    public ConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static class LayoutParams extends FrameLayout.LayoutParams {
        public int i;
        public int l;
        public int t;
        public int v;

        public LayoutParams(int width, int height) {
            super(width, height);
        }
    }
}
