package runnables;

import com.brinenex.phonebooster.zenrorel.MainActivity;

/**
 * Runs after the splash's wait: hides the splash and shows the permission dialog.
 */
public class CooldownRunnable implements Runnable {
    public MainActivity activity;

    public CooldownRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.hideSplashAndShowPermissions();
    }
}
