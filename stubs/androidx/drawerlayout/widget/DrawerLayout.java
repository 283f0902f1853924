/* Stand-in for androidx.drawerlayout.widget.DrawerLayout (AndroidX DrawerLayout, served only as an AAR):
 * a FrameLayout whose child with layout_gravity start/left/end/right is the drawer. The drawer stays hidden
 * until it is opened and then shows on top of the content; a touch outside an open drawer closes it.
 * Only the members the app calls, under the (obfuscated) names it uses. */
package androidx.drawerlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

public class DrawerLayout extends FrameLayout {

    public DrawerLayout(Context context) {
        super(context);
    }

    public DrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Absolute horizontal gravity of a drawer child, or 0 when the child is content. */
    private int drawerGravity(View child) {
        if (!(child.getLayoutParams() instanceof FrameLayout.LayoutParams)) {
            return 0;
        }
        int gravity = ((FrameLayout.LayoutParams) child.getLayoutParams()).gravity;
        if (gravity == FrameLayout.LayoutParams.UNSPECIFIED_GRAVITY) {
            return 0;
        }
        return Gravity.getAbsoluteGravity(gravity, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
    }

    private boolean isDrawerView(View child) {
        int gravity = drawerGravity(child);
        return gravity == Gravity.LEFT || gravity == Gravity.RIGHT;
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (isDrawerView(child)) {
            // Drawers start GONE and open or close by visibility alone, with none of the slide
            // animation or dimmed scrim that AndroidX DrawerLayout draws.
            child.setVisibility(View.GONE);
        }
    }

    /** Closes every open drawer (closeDrawers). */
    public void d(boolean peekingOnly) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (isDrawerView(child)) {
                child.setVisibility(View.GONE);
            }
        }
    }

    /** Finds the drawer child laid out at the given gravity (findDrawerWithGravity). */
    public View e(int gravity) {
        int wanted = Gravity.getAbsoluteGravity(gravity, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (isDrawerView(child) && drawerGravity(child) == wanted) {
                return child;
            }
        }
        return null;
    }

    /** Whether the given drawer view is open (isDrawerOpen). */
    public boolean m(View drawer) {
        return isDrawerView(drawer) && drawer.getVisibility() == View.VISIBLE;
    }

    public void openDrawer(View drawer) {
        if (!isDrawerView(drawer)) {
            throw new IllegalArgumentException("View " + drawer + " is not a sliding drawer");
        }
        drawer.setVisibility(View.VISIBLE);
        drawer.bringToFront();
    }

    public void openDrawer(int gravity) {
        View drawer = e(gravity);
        if (drawer == null) {
            throw new IllegalArgumentException("No drawer view found with gravity " + gravity);
        }
        openDrawer(drawer);
    }

    /** Opens the start drawer. */
    public void open() {
        openDrawer(Gravity.START);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                // Closes on the down event itself, whereas AndroidX closes when the finger lifts
                // after a tap on the scrim.
                if (m(child) && (ev.getX() < child.getLeft() || ev.getX() >= child.getRight())) {
                    d(false);
                    return true;
                }
            }
        }
        return super.onInterceptTouchEvent(ev);
    }
}
