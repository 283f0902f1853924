/* Stand-in for androidx.recyclerview.widget.GridLayoutManager (AndroidX RecyclerView, served only as an
 * AAR): the RecyclerView stand-in lays its rows out spanCount cells to a row. */
package androidx.recyclerview.widget;

import android.content.Context;

public class GridLayoutManager extends LinearLayoutManager {

    final int spanCount;

    public GridLayoutManager(Context context, int spanCount) {
        super(context);
        this.spanCount = spanCount;
    }
}
