/*
 * Reacts to list gestures on the large-file screen: a long click turns on the checkboxes and the
 * action layout, a click toggles the tapped item's checkbox while they show, and each
 * checked-state change resyncs the select-all box.
 */
package com.brinenex.phonebooster.zenrorel.fragment;

import app.zenrorel.view.ItemCallback;

import android.view.View;

import com.brinenex.phonebooster.zenrorel.adapter.LargeFileListAdapter;

public class LargeFileSelectionListener implements ItemCallback {
    public final LargeFileDetailFragment.FileListLoader detailOwner;
    public final LargeFileListAdapter adapter;

    public LargeFileSelectionListener(LargeFileDetailFragment.FileListLoader detailOwner, LargeFileListAdapter adapter) {
        this.detailOwner = detailOwner;
        this.adapter = adapter;
    }

    @Override
    public void onItemClick(View itemView, Object item, int position) {
        LargeFileListAdapter.FileFileViewHolder viewHolder;
        // The holder is found by the item's position in adapter.items, so viewHolders must stay in
        // the same order; with no holders yet there is nothing to toggle.
        if (adapter.viewHolders.size() > 0) {
            viewHolder = adapter.viewHolders.get(adapter.items.indexOf(item));
        } else {
            viewHolder = null;
        }
        if (viewHolder != null && viewHolder.checkBoxItem.getVisibility() == View.VISIBLE) {
            viewHolder.checkBoxItem.setChecked(!viewHolder.checkBoxItem.isChecked());
        }
        if (adapter.getCheckedCount() > 0) {
            detailOwner.detailFragment.layoutFunction.setVisibility(View.VISIBLE);
        } else {
            detailOwner.detailFragment.checkBoxSelectAll.setChecked(false);
        }
    }

    @Override
    public void onItemLongClick(View itemView, Object item, int position) {
        adapter.setCheckBoxesVisible(true);
        detailOwner.detailFragment.layoutFunction.setVisibility(View.VISIBLE);
    }

    @Override
    public void onItemCheckedChanged(Boolean isChecked, Object item, int position) {
        // Select-all is checked only when every item is checked: 3 of 5 gives false, 5 of 5 gives
        // true.
        detailOwner.detailFragment.checkBoxSelectAll.setChecked((adapter.getCheckedCount() >= adapter.getItemCount()));
    }
}
