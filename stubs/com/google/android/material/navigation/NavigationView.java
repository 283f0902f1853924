/* Stand-in for com.google.android.material.navigation.NavigationView (Material Components, served only
 * as an AAR): holds a real android.view.Menu, filled from the layout's app:menu attribute or inflateMenu(int),
 * and shows one clickable row per visible item; the checked item is highlighted. A click hands the item to
 * the OnNavigationItemSelectedListener, and a checkable item becomes checked when the listener returns true. */
package com.google.android.material.navigation;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.ScrollView;
import android.widget.TextView;

public class NavigationView extends FrameLayout {

    public interface OnNavigationItemSelectedListener {
        boolean onNavigationItemSelected(MenuItem item);
    }

    private final Menu menu;
    private final LinearLayout rows;
    private OnNavigationItemSelectedListener listener;
    private String shownState;

    public NavigationView(Context context) {
        this(context, null);
    }

    public NavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        menu = new PopupMenu(context, this).getMenu();
        setBackgroundColor(Color.WHITE);
        setClickable(true);
        ScrollView scroll = new ScrollView(context);
        rows = new LinearLayout(context);
        rows.setOrientation(LinearLayout.VERTICAL);
        scroll.addView(rows, new ScrollView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(scroll, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        if (attrs != null) {
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                if ("menu".equals(attrs.getAttributeName(i))) {
                    int menuRes = attrs.getAttributeResourceValue(i, 0);
                    if (menuRes != 0) {
                        inflateMenu(menuRes);
                    }
                }
            }
        }
    }

    public void inflateMenu(int resId) {
        new MenuInflater(getContext()).inflate(resId, menu);
        refreshRows();
    }

    public Menu getMenu() {
        return menu;
    }

    public void setNavigationItemSelectedListener(OnNavigationItemSelectedListener listener) {
        this.listener = listener;
    }

    private String menuState() {
        StringBuilder state = new StringBuilder();
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            // Icons and enabled state are not part of this key, so changing only those through
            // getMenu() leaves the rows stale, whereas the library redraws on any item change.
            state.append(item.getItemId()).append(item.isVisible()).append(item.isChecked())
                    .append(item.getTitle()).append('|');
        }
        return state.toString();
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }

    /** Rebuilds the rows from the menu: one row per visible item. */
    private void refreshRows() {
        shownState = menuState();
        rows.removeAllViews();
        // Only top-level items become rows, so a submenu's own items get none, whereas the library
        // lists them under a subheader.
        for (int i = 0; i < menu.size(); i++) {
            final MenuItem item = menu.getItem(i);
            if (!item.isVisible()) {
                continue;
            }
            TextView row = new TextView(getContext());
            row.setText(item.getTitle());
            // Text colour, size and the checked background are fixed here, while the library takes
            // them from theme and item attributes.
            row.setTextColor(Color.rgb(33, 33, 33));
            row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setMinHeight(dp(48));
            row.setPadding(dp(16), 0, dp(16), 0);
            row.setCompoundDrawablePadding(dp(24));
            Drawable icon = item.getIcon();
            if (icon != null) {
                icon = icon.mutate();
                icon.setBounds(0, 0, dp(24), dp(24));
                row.setCompoundDrawablesRelative(icon, null, null, null);
            }
            row.setEnabled(item.isEnabled());
            row.setSelected(item.isChecked());
            row.setBackgroundColor(item.isChecked() ? Color.rgb(200, 225, 250) : Color.TRANSPARENT);
            row.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    boolean handled = listener != null && listener.onNavigationItemSelected(item);
                    if (handled && item.isCheckable()) {
                        item.setChecked(true);
                    }
                    refreshRows();
                }
            });
            rows.addView(row, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Items changed through getMenu() (checked, shown, retitled) are picked up at the next layout.
        if (!menuState().equals(shownState)) {
            refreshRows();
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
