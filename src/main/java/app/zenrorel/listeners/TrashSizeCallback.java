/*
 * Handles the trash-size scan. onStart unchecks and disables the trash select-all box. onResult
 * stores the size, attaches a CheckChangeHandler and then enables the box again.
 */
package app.zenrorel.listeners;

import app.junk.AsyncRunner;
import com.brinenex.phonebooster.zenrorel.R;
import com.brinenex.phonebooster.zenrorel.fragment.JunkCleanerFragment;

public class TrashSizeCallback implements AsyncRunner.Callback {
    public final JunkCleanerFragment fragment;

    public TrashSizeCallback(JunkCleanerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onStart() {
        fragment.textViewTrashValue.setText(fragment.activity.getString(R.string.calculating));
        fragment.checkBoxTrashAll.setChecked(false);
        fragment.checkBoxTrashAll.setEnabled(false);
    }

    @Override
    public void onResult(Object result) {
        Long trash = (Long) result;

        try {
            fragment.trashSize = trash;
            fragment.checkBoxTrashAll.setOnCheckedChangeListener(new CheckChangeHandler(this));
        } catch (Exception e) {
            // ignore
        }

        JunkCleanerFragment.onScanTaskFinished(fragment);
        fragment.checkBoxTrashAll.setEnabled(true);
        // The box was unchecked in onStart, so checking it after the handler is attached adds
        // trashSize to the total, counting the trash once the scan finishes.
        fragment.checkBoxTrashAll.setChecked(true);
    }
}
