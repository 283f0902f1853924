/* Stand-in for com.google.android.material.tabs.TabLayout (Material Components, served only as an AAR): a row
 * of equally wide tabs, one TextView each. Tapping a tab selects it; the selected tab is drawn white on the
 * primary colour, the others in the primary colour on white, and the OnTabSelectedListeners are told. */
package com.google.android.material.tabs;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class TabLayout extends LinearLayout {

    private static final int SELECTED_TEXT = Color.WHITE;
    private static final int SELECTED_BACKGROUND = 0xFF1565C0;
    private static final int TEXT = 0xFF1565C0;
    private static final int BACKGROUND = Color.WHITE;

    public interface OnTabSelectedListener {
        void onTabSelected(Tab tab);

        void onTabUnselected(Tab tab);

        void onTabReselected(Tab tab);
    }

    public static class Tab {
        TabLayout parent;
        TextView view;
        CharSequence text;
        int position = -1;

        public Tab setText(CharSequence text) {
            this.text = text;
            if (view != null) view.setText(text);
            return this;
        }

        public CharSequence getText() {
            return text;
        }

        public int getPosition() {
            return position;
        }

        public boolean isSelected() {
            return parent != null && parent.selected == this;
        }

        public void select() {
            if (parent != null) parent.selectTab(this);
        }
    }

    private final List<Tab> tabs = new ArrayList<>();
    private final List<OnTabSelectedListener> listeners = new ArrayList<>();
    private Tab selected;

    public TabLayout(Context context) {
        this(context, null);
    }

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public Tab newTab() {
        Tab tab = new Tab();
        tab.parent = this;
        TextView view = new TextView(getContext());
        view.setGravity(Gravity.CENTER);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        view.setTypeface(Typeface.DEFAULT_BOLD);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        view.setPadding(padding, padding, padding, padding);
        view.setOnClickListener(v -> tab.select());
        tab.view = view;
        paint(tab, false);
        return tab;
    }

    public void addTab(Tab tab) {
        addTab(tab, tabs.isEmpty());
    }

    public void addTab(Tab tab, boolean setSelected) {
        // Nothing checks that the tab came from this layout's newTab(), whereas the library throws
        // IllegalArgumentException for a tab from another TabLayout.
        tab.position = tabs.size();
        tabs.add(tab);
        tab.view.setText(tab.text);
        addView(tab.view, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        if (setSelected) selectTab(tab);
    }

    public void removeAllTabs() {
        removeAllViews();
        tabs.clear();
        selected = null;
    }

    public int getTabCount() {
        return tabs.size();
    }

    public Tab getTabAt(int index) {
        return index >= 0 && index < tabs.size() ? tabs.get(index) : null;
    }

    public int getSelectedTabPosition() {
        return selected == null ? -1 : selected.position;
    }

    public void addOnTabSelectedListener(OnTabSelectedListener listener) {
        if (!listeners.contains(listener)) listeners.add(listener);
    }

    public void removeOnTabSelectedListener(OnTabSelectedListener listener) {
        listeners.remove(listener);
    }

    public void selectTab(Tab tab) {
        Tab previous = selected;
        if (previous == tab) {
            for (OnTabSelectedListener listener : new ArrayList<>(listeners)) listener.onTabReselected(tab);
            return;
        }
        selected = tab;
        if (previous != null) {
            paint(previous, false);
            for (OnTabSelectedListener listener : new ArrayList<>(listeners)) listener.onTabUnselected(previous);
        }
        if (tab != null) {
            paint(tab, true);
            for (OnTabSelectedListener listener : new ArrayList<>(listeners)) listener.onTabSelected(tab);
        }
    }

    private static void paint(Tab tab, boolean isSelected) {
        // Selection is shown by filling the whole tab with fixed colours, while the library keeps
        // the background and marks the selected tab with an indicator line, taking its colours
        // from attributes.
        tab.view.setSelected(isSelected);
        tab.view.setTextColor(isSelected ? SELECTED_TEXT : TEXT);
        tab.view.setBackgroundColor(isSelected ? SELECTED_BACKGROUND : BACKGROUND);
    }
}
