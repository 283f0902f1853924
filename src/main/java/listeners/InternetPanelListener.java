/*
 * Runs when the Internet panel returns, logs which toggle opened it, and refreshes both connection
 * icons of the main fragment.
 */
package listeners;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.brinenex.phonebooster.zenrorel.fragment.MainFragment;

import logging.AppLog;

/**
 * The Internet panel was closed. Kind 0 came from the Wi-Fi toggle, 1 and 2 from the mobile data
 * toggle without and with MODIFY_PHONE_STATE. The panel can change either connection, so both
 * icons are read again.
 */
public final class InternetPanelListener implements ActivityResultCallback<ActivityResult> {
    public final MainFragment fragment;
    public final int kind;

    public InternetPanelListener(MainFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        // The kind is only logged. The refresh below is the same for every kind.
        AppLog.log("internet panel closed, kind %d", kind);
        fragment.updateWifiAndMobileDataState();
    }
}
