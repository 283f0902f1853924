/* Stand-in for androidx.recyclerview.widget.RecyclerView (AndroidX RecyclerView, served only as an AAR):
 * shows one row per adapter item, created with onCreateViewHolder and bound with onBindViewHolder, as
 * direct children stacked vertically (or in rows of spanCount cells for a GridLayoutManager). Rows are
 * kept for the life of the adapter and bound again on the adapter's notify calls; item decorations get
 * their offsets and draw under the rows; the list scrolls when its rows are taller than the view.
 * Only the members the app calls, under the (obfuscated) names it uses: the adapter's observable field
 * `a` with b() (data set changed), c(int, int) (range changed) and d(int, int) (range inserted),
 * Adapter.f(int) (item removed), g(ItemDecoration) (add a decoration), and ViewHolder, whose
 * obfuscated name b0_2 is the same class (b0_2 extends ViewHolder). */
package androidx.recyclerview.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class RecyclerView extends ViewGroup {

    public static final int VERTICAL = 1;

    public abstract static class ViewHolder {
        public final View itemView;

        public ViewHolder(View itemView) {
            if (itemView == null) {
                throw new IllegalArgumentException("itemView may not be null");
            }
            this.itemView = itemView;
        }
    }

    /** The obfuscated name of ViewHolder. */
    public abstract static class b0_2 extends ViewHolder {
        public b0_2(View itemView) {
            super(itemView);
        }
    }

    /** Hands the adapter's change notices to every RecyclerView showing it. */
    public static class AdapterDataObservable {
        final List<RecyclerView> observers = new ArrayList<>();

        /** notifyChanged: the whole data set changed. */
        public void b() {
            for (RecyclerView view : new ArrayList<>(observers)) {
                view.dataSetChanged();
            }
        }

        /** notifyItemRangeChanged. */
        public void c(int positionStart, int itemCount) {
            for (RecyclerView view : new ArrayList<>(observers)) {
                view.rangeChanged(positionStart, itemCount);
            }
        }

        /** notifyItemRangeInserted. */
        public void d(int positionStart, int itemCount) {
            for (RecyclerView view : new ArrayList<>(observers)) {
                view.rangeInserted(positionStart, itemCount);
            }
        }

        void rangeRemoved(int positionStart, int itemCount) {
            for (RecyclerView view : new ArrayList<>(observers)) {
                view.rangeRemoved(positionStart, itemCount);
            }
        }
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        public final AdapterDataObservable a = new AdapterDataObservable();

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        public final void notifyDataSetChanged() {
            a.b();
        }

        /** notifyItemRemoved. */
        public final void f(int position) {
            a.rangeRemoved(position, 1);
        }
    }

    public abstract static class LayoutManager {
    }

    public static class State {
    }

    public abstract static class ItemDecoration {
        public void onDraw(Canvas c, RecyclerView parent, State state) {
        }

        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, State state) {
            outRect.set(0, 0, 0, 0);
        }
    }

    private Adapter adapter;
    private LayoutManager layoutManager;
    /** One holder per adapter position; holders.get(i).itemView is child i. */
    private final List<ViewHolder> holders = new ArrayList<>();
    private final List<ItemDecoration> decorations = new ArrayList<>();
    private final State state = new State();
    private final List<Rect> offsets = new ArrayList<>();
    private boolean fullBindPending;
    private int contentHeight;
    private final int touchSlop;
    private float lastY;
    private boolean dragging;

    public RecyclerView(Context context) {
        this(context, null);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setAdapter(Adapter adapter) {
        if (this.adapter != null) {
            this.adapter.a.observers.remove(this);
        }
        removeAllViews();
        holders.clear();
        this.adapter = adapter;
        if (adapter != null) {
            adapter.a.observers.add(this);
        }
        dataSetChanged();
    }

    public void setLayoutManager(LayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        requestLayout();
    }

    /** addItemDecoration. */
    public void g(ItemDecoration decoration) {
        decorations.add(decoration);
        requestLayout();
        invalidate();
    }

    // Like the library, a full change is bound at the next layout pass, so the rows show the data as it
    // is then.
    void dataSetChanged() {
        fullBindPending = true;
        requestLayout();
        invalidate();
    }

    void rangeChanged(int start, int count) {
        if (!fullBindPending) {
            for (int i = start; i < start + count && i < holders.size(); i++) {
                // Rows are bound at once here, whereas the library binds a changed range at its
                // next layout pass.
                adapter.onBindViewHolder(holders.get(i), i);
            }
        }
        requestLayout();
    }

    void rangeInserted(int start, int count) {
        if (!fullBindPending) {
            for (int i = start; i < start + count; i++) {
                ViewHolder holder = createHolder();
                holders.add(i, holder);
                addViewInLayout(holder.itemView, i, holder.itemView.getLayoutParams(), true);
                adapter.onBindViewHolder(holder, i);
            }
        }
        requestLayout();
        invalidate();
    }

    void rangeRemoved(int start, int count) {
        if (!fullBindPending) {
            for (int i = 0; i < count && start < holders.size(); i++) {
                holders.remove(start);
                removeViewsInLayout(start, 1);
            }
        }
        requestLayout();
        invalidate();
    }

    private ViewHolder createHolder() {
        // The view type is always 0 here, where the library asks the adapter's getItemViewType for
        // the position.
        ViewHolder holder = adapter.onCreateViewHolder(this, 0);
        if (!checkLayoutParams(holder.itemView.getLayoutParams())) {
            holder.itemView.setLayoutParams(holder.itemView.getLayoutParams() == null
                    ? generateDefaultLayoutParams() : generateLayoutParams(holder.itemView.getLayoutParams()));
        }
        return holder;
    }

    /** Brings the rows to the adapter's count and binds every position again. */
    private void bindAll() {
        fullBindPending = false;
        int count = adapter == null ? 0 : adapter.getItemCount();
        while (holders.size() > count) {
            holders.remove(holders.size() - 1);
            removeViewsInLayout(holders.size(), 1);
        }
        // Every row, on screen or not, is made and bound here; the library makes only the rows in
        // view and recycles them as the list scrolls.
        for (int i = 0; i < count; i++) {
            if (i == holders.size()) {
                ViewHolder holder = createHolder();
                holders.add(holder);
                addViewInLayout(holder.itemView, i, holder.itemView.getLayoutParams(), true);
            }
            adapter.onBindViewHolder(holders.get(i), i);
        }
    }

    private int spanCount() {
        return layoutManager instanceof GridLayoutManager ? Math.max(1, ((GridLayoutManager) layoutManager).spanCount) : 1;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Rows are measured and laid out even with no layout manager set; the library lays out
        // nothing until one is set.
        if (fullBindPending) {
            bindAll();
        }
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int span = spanCount();
        int cellWidth = (width - getPaddingLeft() - getPaddingRight()) / span;
        int cellSpec = MeasureSpec.makeMeasureSpec(Math.max(0, cellWidth), MeasureSpec.EXACTLY);
        int freeHeight = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        int y = getPaddingTop();
        offsets.clear();
        for (int row = 0; row < getChildCount(); row += span) {
            int rowHeight = 0;
            for (int i = row; i < row + span && i < getChildCount(); i++) {
                View child = getChildAt(i);
                Rect rect = new Rect();
                for (ItemDecoration decoration : decorations) {
                    Rect one = new Rect();
                    decoration.getItemOffsets(one, child, this, state);
                    rect.set(rect.left + one.left, rect.top + one.top, rect.right + one.right, rect.bottom + one.bottom);
                }
                offsets.add(rect);
                if (child.getVisibility() == GONE) {
                    continue;
                }
                MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
                child.measure(
                        getChildMeasureSpec(cellSpec, lp.leftMargin + lp.rightMargin + rect.left + rect.right, lp.width),
                        getChildMeasureSpec(freeHeight, 0, lp.height));
                rowHeight = Math.max(rowHeight,
                        child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin + rect.top + rect.bottom);
            }
            y += rowHeight;
        }
        contentHeight = y + getPaddingBottom();
        setMeasuredDimension(width, resolveSize(contentHeight, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int span = spanCount();
        int cellWidth = (r - l - getPaddingLeft() - getPaddingRight()) / span;
        int y = getPaddingTop();
        for (int row = 0; row < getChildCount(); row += span) {
            int rowHeight = 0;
            for (int i = row; i < row + span && i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (child.getVisibility() == GONE || i >= offsets.size()) {
                    continue;
                }
                Rect rect = offsets.get(i);
                MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
                int left = getPaddingLeft() + (i - row) * cellWidth + lp.leftMargin + rect.left;
                int top = y + lp.topMargin + rect.top;
                child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
                rowHeight = Math.max(rowHeight,
                        child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin + rect.top + rect.bottom);
            }
            y += rowHeight;
        }
        scrollTo(0, Math.max(0, Math.min(getScrollY(), maxScroll())));
    }

    private int maxScroll() {
        return Math.max(0, contentHeight - getHeight());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Decorations are never asked to draw over the rows here, unlike the library, which calls
        // onDrawOver after the rows are drawn.
        for (ItemDecoration decoration : decorations) {
            decoration.onDraw(canvas, this, state);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            lastY = event.getY();
            dragging = false;
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE && maxScroll() > 0
                && Math.abs(event.getY() - lastY) > touchSlop) {
            dragging = true;
            lastY = event.getY();
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (maxScroll() == 0) {
            return false;
        }
        // Scrolling only follows the finger; a release never flings, unlike the library, which
        // keeps scrolling with the finger's velocity.
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            scrollTo(0, Math.max(0, Math.min(maxScroll(), getScrollY() + (int) (lastY - event.getY()))));
            lastY = event.getY();
        } else if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            lastY = event.getY();
        }
        return true;
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams ? new MarginLayoutParams((MarginLayoutParams) p) : new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }
}
