/* Stand-in for androidx.constraintlayout.widget.ConstraintLayout (AndroidX ConstraintLayout, served only as
 * an AAR): no constraint solver; children are placed as in a FrameLayout, by android:layout_gravity and
 * margins. */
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
}
