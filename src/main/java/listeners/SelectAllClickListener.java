/*
 * Handles the select-all box: it reads the box's state on the detail fragment and applies it to
 * every row of the adapter.
 */
package listeners;

import android.view.View;

import com.brinenex.phonebooster.zenrorel.adapter.LargeFileListAdapter;
import com.brinenex.phonebooster.zenrorel.fragment.LargeFileDetailFragment;

/**
 * The select-all box: ticks or clears every row as the box itself now is.
 */
public class SelectAllClickListener implements View.OnClickListener {
    public final LargeFileDetailFragment.FileListLoader detailOwner;
    public final LargeFileListAdapter adapter;

    public SelectAllClickListener(LargeFileDetailFragment.FileListLoader detailOwner, LargeFileListAdapter adapter) {
        this.detailOwner = detailOwner;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        // A CheckBox toggles before its click listener runs, so isChecked already gives the new
        // state. Ticking the box ticks every row, and clearing it clears every row.
        adapter.setAllChecked(detailOwner.detailFragment.checkBoxSelectAll.isChecked());
    }
}
