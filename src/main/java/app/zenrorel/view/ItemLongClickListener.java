/*
 * Forwards a long press on an AppInfo row to the LargeFileListAdapter's selection listener, if one
 * is set.
 */
package app.zenrorel.view;

import android.view.View;

import com.brinenex.phonebooster.zenrorel.adapter.LargeFileListAdapter;

import model.AppInfo;

/**
 * Обрабатываем длительное нажатие
 */
public final class ItemLongClickListener implements View.OnLongClickListener {

    public final AppInfo item;
    public final int position;
    public final LargeFileListAdapter adapter;

    public ItemLongClickListener(LargeFileListAdapter largeFileListAdapter, AppInfo item, int position) {
        adapter = largeFileListAdapter;
        this.item = item;
        this.position = position;
    }

    @Override
    public final boolean onLongClick(View view) {
        if (adapter.itemSelectionListener != null) {
            adapter.itemSelectionListener.onItemLongClick(view, item, position);
        }

        // Returning false leaves the long press unconsumed, so the view may still deliver a click
        // when the touch ends.
        return false;
    }
}
