/*
 * Click handler bound to one AppInfo row and position. On click it forwards the view, item and
 * position to the selection listener of whichever of three adapter kinds built it, and does
 * nothing if that listener is null.
 */
package app.zenrorel.view;

import android.view.View;

import com.brinenex.phonebooster.zenrorel.adapter.ApkListAdapter;
import com.brinenex.phonebooster.zenrorel.adapter.AppListAdapter;
import com.brinenex.phonebooster.zenrorel.adapter.LargeFileListAdapter;

import model.AppInfo;

/**
 * Обработчик нажатия на элемент списка; type определяет, какому адаптеру передаётся событие.
 */
public final class ItemClickListener implements View.OnClickListener {

    /**
     * 0 for ApkListAdapter, 1 for AppListAdapter, 2 for LargeFileListAdapter; fixed by the
     * constructor, it keeps the cast of target in step with the object stored.
     */
    public final int type;
    public final AppInfo item;
    public final int position;
    public final Object target;

    public ItemClickListener(ApkListAdapter apkListAdapter, AppInfo item, int position) {
        this.type = 0;
        this.target = apkListAdapter;
        this.item = item;
        this.position = position;
    }

    public ItemClickListener(AppListAdapter appListAdapter, AppInfo item, int position) {
        this.type = 1;
        this.target = appListAdapter;
        this.item = item;
        this.position = position;
    }

    public ItemClickListener(LargeFileListAdapter largeFileListAdapter, AppInfo item, int position) {
        this.type = 2;
        this.target = largeFileListAdapter;
        this.item = item;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0:
                ApkListAdapter apkListAdapter = (ApkListAdapter) target;
                // The listener is read at click time, so one set after the row was bound still
                // receives the event.
                if (apkListAdapter.itemSelector != null) {
                    apkListAdapter.itemSelector.onItemClick(view, item, position);
                }
                break;

            case 1:
                AppListAdapter appListAdapter = (AppListAdapter) target;
                if (appListAdapter.itemSelector != null) {
                    appListAdapter.itemSelector.onItemClick(view, item, position);
                }
                break;

            // Any type other than 0 or 1 is cast to LargeFileListAdapter, so a constructor with a
            // new type value needs its own case.
            default:
                LargeFileListAdapter largeFileListAdapter = (LargeFileListAdapter) target;
                if (largeFileListAdapter.itemSelectionListener != null) {
                    largeFileListAdapter.itemSelectionListener.onItemClick(view, item, position);
                }
        }
    }
}
