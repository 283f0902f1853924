/*
 * Holds the activity until run and then only calls finish on it, so whoever schedules it decides
 * when the screen closes.
 */
package tasks;

import android.app.Activity;

/**
 * Closes the thank-you screen once its time is up.
 */
public class FinishActivityRunnable implements Runnable {
    public final Activity activity;

    public FinishActivityRunnable(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.finish();
    }
}
