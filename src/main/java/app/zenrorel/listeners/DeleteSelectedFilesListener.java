package app.zenrorel.listeners;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import model.AppInfo;
import com.brinenex.phonebooster.zenrorel.adapter.LargeFileListAdapter;
import com.brinenex.phonebooster.zenrorel.fragment.LargeFileDetailFragment;

import java.io.File;

/**
 * Handles delete of selected files: delete via File, verify, else fall back to MediaStore,
 * then remove from the UI list.
 */
public final class DeleteSelectedFilesListener implements DialogInterface.OnClickListener {
    public final LargeFileDetailFragment.FileListLoader parent;
    public final LargeFileListAdapter adapter;

    public DeleteSelectedFilesListener(LargeFileDetailFragment.FileListLoader parent, LargeFileListAdapter adapter) {
        this.parent = parent;
        this.adapter = adapter;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // Walk backwards so removals do not shift the positions still to be visited
        for (int position = adapter.viewHolders.size() - 1; position >= 0; position--) {
            // holders and files are indexed alike, and both are removed at the same position to
            // keep them aligned.
            if (adapter.viewHolders.get(position).checkBoxItem.isChecked()) {
                AppInfo file = adapter.items.get(position);
                boolean deleted = false;
                try {
                    deleted = new File(file.path).delete();
                } catch (Exception e) {
                    // ignore
                }
                // Existence is checked only after delete reports success; a file that still exists
                // counts as not deleted.
                boolean stillExists = false;
                if (deleted) {
                    try {
                        stillExists = new File(file.path).exists();
                    } catch (Exception e) {
                        // ignore
                    }
                }
                boolean removed = false;
                // An entry leaves the list if the file is gone from disk. Otherwise, MediaStore
                // rows whose _data matches the path are deleted, and any deleted row counts; a row
                // that MediaStore refuses to delete (another app's media) keeps the entry.
                try {
                    if (deleted && !stillExists) {
                        adapter.viewHolders.remove(position);
                        adapter.items.remove(position);
                        adapter.f(position);
                        removed = true;
                    } else if (adapter.context.getContentResolver()
                            .delete(MediaStore.Files.getContentUri("external"), "_data = ?", new String[]{file.path}) > 0) {
                        adapter.viewHolders.remove(position);
                        adapter.items.remove(position);
                        adapter.f(position);
                        removed = true;
                    }
                } catch (SecurityException e) {
                    // ignore
                }
                // The media broadcasts go out only for entries removed from the list.
                if (removed) {
                    try {
                        adapter.context.sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE",
                                Uri.fromFile(new File(file.path))));
                        adapter.context.sendBroadcast(new Intent("android.intent.action.MEDIA_MOUNTED",
                                Uri.fromFile(new File(file.path))));
                    } catch (Exception e) {
                        // ignore
                    }
                }
            }
        }
        // After the loop, selection is cleared and the function layout hidden, whether or not any
        // delete succeeded.
        parent.detailFragment.checkBoxSelectAll.setChecked(false);
        adapter.setAllChecked(false);
        adapter.setCheckBoxesVisible(false);
        parent.detailFragment.layoutFunction.setVisibility(View.GONE);
    }

}
