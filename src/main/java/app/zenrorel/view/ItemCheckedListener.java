/*
 * Forwards a checkbox change on an AppInfo row to the selection listener of the adapter that
 * created it. type records which adapter kind sits in the untyped adapter field. Nothing happens
 * when that adapter has no listener.
 */
package app.zenrorel.view;

import android.widget.CompoundButton;

import com.brinenex.phonebooster.zenrorel.adapter.FileListAdapter;
import com.brinenex.phonebooster.zenrorel.adapter.LargeFileListAdapter;

import model.AppInfo;

/**
 * Обрабатываем выбор файла
 */
public final class ItemCheckedListener implements CompoundButton.OnCheckedChangeListener {

    /**
     * 0 for FileListAdapter and 1 for LargeFileListAdapter; only the chosen constructor sets it,
     * and it decides the cast in onCheckedChanged.
     */
    public final int type;

    public final AppInfo item;

    public final int position;

    public final Object adapter;

    public ItemCheckedListener(FileListAdapter fileListAdapter, AppInfo item, int position) {
        this.type = 0;
        this.adapter = fileListAdapter;
        this.item = item;
        this.position = position;
    }

    public ItemCheckedListener(LargeFileListAdapter largeFileListAdapter, AppInfo item, int position) {
        this.type = 1;
        this.adapter = largeFileListAdapter;
        this.item = item;
        this.position = position;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (type) {
            case 0:
                FileListAdapter fileListAdapter = (FileListAdapter) adapter;
                if (fileListAdapter.itemSelector != null) {
                    fileListAdapter.itemSelector.onItemCheckedChanged(isChecked, item, position);
                }
                break;

            // Every non-zero type is treated as a LargeFileListAdapter, so a new adapter kind
            // needs its own case ahead of this one.
            default:
                LargeFileListAdapter largeFileListAdapter = (LargeFileListAdapter) adapter;
                if (largeFileListAdapter.itemSelectionListener != null) {
                    largeFileListAdapter.itemSelectionListener.onItemCheckedChanged(isChecked, item, position);
                }
        }
    }
}
