/* Stand-in for androidx.viewpager2.widget.ViewPager2 (AndroidX ViewPager2, served only as an AAR): shows one
 * page of its adapter at a time, filling the pager. A page's view is made with onCreateViewHolder, added to the
 * pager and bound with onBindViewHolder the first time the page is shown, and kept (hidden) while another page
 * shows. setCurrentItem and a horizontal swipe change the page and tell the OnPageChangeCallbacks. */
package androidx.viewpager2.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ViewPager2 extends ViewGroup {

    public abstract static class OnPageChangeCallback {
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        public void onPageSelected(int position) {
        }

        public void onPageScrollStateChanged(int state) {
        }
    }

    private RecyclerView.Adapter adapter;
    private int currentItem;
    private final Map<Integer, RecyclerView.ViewHolder> pages = new HashMap<>();
    private final List<OnPageChangeCallback> callbacks = new ArrayList<>();
    private final int touchSlop;
    private float downX;
    private float downY;

    public ViewPager2(Context context) {
        this(context, null);
    }

    public ViewPager2(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        removeAllViews();
        pages.clear();
        this.adapter = adapter;
        currentItem = 0;
        if (adapter != null && adapter.getItemCount() > 0) {
            showPage(0);
        }
    }

    public RecyclerView.Adapter getAdapter() {
        return adapter;
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int item) {
        setCurrentItem(item, true);
    }

    public void setCurrentItem(int item, boolean smoothScroll) {
        if (adapter == null || adapter.getItemCount() == 0) return;
        item = Math.max(0, Math.min(item, adapter.getItemCount() - 1));
        if (item == currentItem && pages.containsKey(item)) return;
        // smoothScroll is ignored: the page switches at once, and onPageScrolled and
        // onPageScrollStateChanged are never called, unlike the library, which animates the scroll
        // and reports both.
        currentItem = item;
        showPage(item);
        for (OnPageChangeCallback callback : new ArrayList<>(callbacks)) {
            callback.onPageSelected(item);
        }
    }

    public void registerOnPageChangeCallback(OnPageChangeCallback callback) {
        callbacks.add(callback);
    }

    public void unregisterOnPageChangeCallback(OnPageChangeCallback callback) {
        callbacks.remove(callback);
    }

    @SuppressWarnings("unchecked")
    private void showPage(int position) {
        RecyclerView.ViewHolder holder = pages.get(position);
        if (holder == null) {
            // Pages made here stay children for good; the library's inner RecyclerView recycles
            // pages that leave the screen.
            holder = adapter.onCreateViewHolder(this, 0);
            pages.put(position, holder);
            addView(holder.itemView);
            adapter.onBindViewHolder(holder, position);
        }
        for (Map.Entry<Integer, RecyclerView.ViewHolder> page : pages.entrySet()) {
            page.getValue().itemView.setVisibility(page.getKey() == position ? VISIBLE : GONE);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int childWidth = MeasureSpec.makeMeasureSpec(Math.max(0, width - getPaddingLeft() - getPaddingRight()), MeasureSpec.EXACTLY);
        int childHeight = MeasureSpec.makeMeasureSpec(Math.max(0, height - getPaddingTop() - getPaddingBottom()), MeasureSpec.EXACTLY);
        for (int index = 0; index < getChildCount(); index++) {
            View child = getChildAt(index);
            if (child.getVisibility() != GONE) child.measure(childWidth, childHeight);
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int index = 0; index < getChildCount(); index++) {
            View child = getChildAt(index);
            if (child.getVisibility() != GONE) {
                child.layout(getPaddingLeft(), getPaddingTop(),
                        getPaddingLeft() + child.getMeasuredWidth(), getPaddingTop() + child.getMeasuredHeight());
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            downY = event.getY();
            return false;
        }
        return event.getActionMasked() == MotionEvent.ACTION_MOVE && isHorizontalSwipe(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                // The page changes only when the finger lifts and never follows it, unlike the
                // library, which drags the pages along during the swipe.
                if (isHorizontalSwipe(event)) {
                    // A swipe to the left shows the next page, to the right the previous one.
                    setCurrentItem(event.getX() < downX ? currentItem + 1 : currentItem - 1, true);
                }
                return true;
            default:
                return true;
        }
    }

    private boolean isHorizontalSwipe(MotionEvent event) {
        float dx = Math.abs(event.getX() - downX);
        return dx > touchSlop && dx > Math.abs(event.getY() - downY);
    }
}
