/*
 * Runs when sync settings change and moves the fragment's sync icon update onto the main thread.
 */
package listeners;

import android.content.SyncStatusObserver;

import com.brinenex.phonebooster.zenrorel.fragment.MainFragment;

/**
 * The sync settings changed. The call comes on a background thread, so the icon is updated on the
 * main thread.
 */
public final class SyncStatusListener implements SyncStatusObserver {
    public final MainFragment fragment;

    public SyncStatusListener(MainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onStatusChanged(int which) {
        // Views may only be touched on the main thread, so the update is posted through the
        // activity. The method reference captures the fragment when this line runs, and
        // fragment.activity must be non-null at that point.
        fragment.activity.runOnUiThread(fragment::updateSyncState);
    }
}
