/*
 * Opens a yes/cancel confirmation dialog when the delete button is tapped. Yes runs a new
 * DeleteSelectedFilesListener over the same loader and adapter, and cancel runs the shared
 * DismissListener.
 */
package actions;

import android.view.View;

import app.zenrorel.listeners.DeleteSelectedFilesListener;

import com.brinenex.phonebooster.zenrorel.R;
import com.brinenex.phonebooster.zenrorel.adapter.LargeFileListAdapter;
import com.brinenex.phonebooster.zenrorel.fragment.LargeFileDetailFragment;

import app.zenrorel.listeners.DismissListener;

import util.DialogUtil;

/**
 * The delete button: asks for confirmation, and the positive button deletes the ticked files.
 */
public class ConfirmDeleteListener implements View.OnClickListener {
    public final LargeFileDetailFragment.FileListLoader detailOwner;
    public final LargeFileListAdapter adapter;

    public ConfirmDeleteListener(LargeFileDetailFragment.FileListLoader detailOwner, LargeFileListAdapter adapter) {
        this.detailOwner = detailOwner;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        // The dialog is shown on the activity reached through detailOwner.detailFragment, so the
        // loader must still hold its fragment and activity when the button is tapped.
        DialogUtil.showConfirmDialog(detailOwner.detailFragment.activity, R.string.delete_files,
                R.string.msg_delete_files, R.string.yes, R.string.cancel,
                new DeleteSelectedFilesListener(detailOwner, adapter), DismissListener.INSTANCE);
    }
}
