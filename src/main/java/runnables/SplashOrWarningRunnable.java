/*
 * One Runnable type with two jobs, chosen by the constructor used: built with an activity, it ends
 * the splash; built with a fragment, it may reveal the overheat warning. Only one of the two
 * fields is ever set, and run picks its branch by which one that is.
 */
package runnables;

import android.view.View;

import com.brinenex.phonebooster.zenrorel.MainActivity;
import com.brinenex.phonebooster.zenrorel.fragment.MainFragment;

/**
 * Runs after the splash's wait: hides the splash and shows the permission dialog. Posted from the
 * home screen's onResume, it shows the overheat warning when no cool-down ran in the last 30 minutes, unless the
 * screen was left (its views unbound) before it ran.
 */
public class SplashOrWarningRunnable implements Runnable {
    public MainActivity activity;
    public MainFragment fragment;

    public SplashOrWarningRunnable(MainActivity activity) {
        this.activity = activity;
    }

    public SplashOrWarningRunnable(MainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (fragment == null) {
            activity.hideSplashAndShowPermissions();
        } else if (fragment.textViewWarning != null
                && System.currentTimeMillis() - fragment.lastCpuCoolDownTime >= 30 * 60 * 1000L) {
            fragment.textViewWarning.setVisibility(View.VISIBLE);
        }
    }
}
