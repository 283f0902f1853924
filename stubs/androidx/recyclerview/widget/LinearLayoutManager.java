/* Stand-in for androidx.recyclerview.widget.LinearLayoutManager (AndroidX RecyclerView, served only as an
 * AAR): asks the RecyclerView stand-in for a vertical list of rows, the only orientation the app uses. */
package androidx.recyclerview.widget;

import android.content.Context;

public class LinearLayoutManager extends RecyclerView.LayoutManager {

    public static final int VERTICAL = RecyclerView.VERTICAL;

    public LinearLayoutManager(Context context) {
        this(context, VERTICAL, false);
    }

    /**
     * Orientation and reverseLayout are ignored here, so rows always stack top to bottom.
     */
    public LinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
    }
}
