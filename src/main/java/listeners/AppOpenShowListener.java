package listeners;

import com.brinenex.phonebooster.zenrorel.MainActivity;

/**
 * Follows an app-open ad that was already loaded: like a fetched one, its end ends the splash.
 */
public class AppOpenShowListener extends AdFetchListener {
    public AppOpenShowListener(MainActivity activity) {
        super(activity);
    }
}
