/*
 * Reacts to the app-open ad: it ends the splash once the ad closes or fails, and does nothing when
 * the ad is shown.
 */
package listeners;

import com.brinenex.phonebooster.zenrorel.MainActivity;

import callbacks.AdCallback;

/**
 * Ends the splash once the app-open ad is dismissed or cannot be had, and goes on to the permission dialog.
 */
public class SplashAdListener implements AdCallback {
    public final MainActivity activity;

    public SplashAdListener(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * Nothing happens while the ad is on screen; the splash waits for onDismissed.
     */
    @Override
    public void onShown() {
    }

    @Override
    public void onDismissed() {
        // Dismissal and failure lead to the same call, so the app always moves past the splash,
        // whether or not an ad was shown.
        activity.hideSplashAndShowPermissions();
    }

    @Override
    public void onFailed() {
        activity.hideSplashAndShowPermissions();
    }
}
