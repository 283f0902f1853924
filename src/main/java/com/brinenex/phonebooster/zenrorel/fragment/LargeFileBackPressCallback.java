/*
 * Turns a back event on the large-file detail screen into leaving checkbox mode while the action
 * layout shows, and otherwise calls b() and passes the event to the activity's onBackPressed.
 */
package com.brinenex.phonebooster.zenrorel.fragment;

import android.view.View;

import com.brinenex.phonebooster.zenrorel.adapter.LargeFileListAdapter;

import e.f_2;

public class LargeFileBackPressCallback extends f_2 {
    public final LargeFileDetailFragment.FileListLoader detailOwner;
    public final LargeFileListAdapter adapter;

    public LargeFileBackPressCallback(LargeFileDetailFragment.FileListLoader detailOwner, boolean enabled, LargeFileListAdapter adapter) {
        super(enabled);
        this.detailOwner = detailOwner;
        this.adapter = adapter;
    }

    @Override
    public void a() {
        // The visibility of layoutFunction is the only marker of checkbox mode, so hiding it here
        // sends the next back event down the else path.
        if (detailOwner.detailFragment.layoutFunction.getVisibility() == View.VISIBLE) {
            detailOwner.detailFragment.checkBoxSelectAll.setChecked(false);
            adapter.setAllChecked(false);
            adapter.setCheckBoxesVisible(false);
            detailOwner.detailFragment.layoutFunction.setVisibility(View.GONE);
        } else {
            b();
            detailOwner.detailFragment.activity.onBackPressed();
        }
    }
}
