/*
 * Leaves space under every row of a RecyclerView and paints the divider drawable into that space.
 * getItemOffsets reserves the space and onDraw fills it on each draw pass, so both must use the
 * same intrinsic height.
 */
package decoration;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Draws the given drawable as a line under each row of a vertical list, leaving room for it below
 * the row.
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {
    public final Drawable divider;

    public DividerItemDecoration(Drawable divider) {
        this.divider = divider;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Every item gets this bottom offset, including the last one, and the divider's intrinsic
        // height sets its size.
        outRect.set(0, 0, 0, divider.getIntrinsicHeight());
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // The divider spans the list's width between its left and right padding, and does not
        // follow the width of each child.
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // The line starts below the child's bottom margin, which is where the offset reserved
            // above begins. For example, a bottom of 200, a margin of 8 and a height of 2 give
            // bounds from 208 to 210. The cast works because RecyclerView's child layout params
            // extend MarginLayoutParams.
            int top = child.getBottom() + ((ViewGroup.MarginLayoutParams) child.getLayoutParams()).bottomMargin;
            divider.setBounds(left, top, right, top + divider.getIntrinsicHeight());
            // Drawing happens in onDraw, so the divider is painted before the rows, underneath
            // them.
            divider.draw(c);
        }
    }
}
