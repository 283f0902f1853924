/*
 * Finishes an app-open ad load. On success it stores the ad and its load time on AppOpenManager
 * and asks the manager to show it with the same callback; on failure it only calls the callback's
 * onFailed.
 */
package ads;

import com.brinenex.phonebooster.zenrorel.manager.AppOpenManager;
import com.google.android.gms.ads.LoadAdError;

import java.util.Date;

import appopen.AppOpenAdLoaderHelper;
import callbacks.AdCallback;

/**
 * Ends the splash's app-open ad load: a loaded ad is kept and shown, a failed load hands on to the callback.
 */
public class AppOpenLoadCallback extends AppOpenAdLoaderHelper.LoadCallback {
    public final AppOpenManager appOpenManager;
    public final AdCallback callback;

    public AppOpenLoadCallback(AppOpenManager appOpenManager, AdCallback callback) {
        this.appOpenManager = appOpenManager;
        this.callback = callback;
    }

    @Override
    public void onAdLoaded(Object ad) {
        // The cast throws ClassCastException if the loader hands over anything other than an
        // AppOpenAdLoaderHelper.
        appOpenManager.appOpenAd = (AppOpenAdLoaderHelper) ad;
        // Set before showAdIfAvailable runs, so both the ad and its time in epoch milliseconds are
        // in place when the manager reads them.
        appOpenManager.loadTimeMillis = new Date().getTime();
        appOpenManager.showAdIfAvailable(callback);
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        callback.onFailed();
    }
}
