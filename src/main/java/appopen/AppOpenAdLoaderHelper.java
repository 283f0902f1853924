/*
 * Offers the load and show calls of an app-open ad but never yields an ad. load posts a failure
 * with code 3 to its callback, and show reports a failed show to the callback set before it.
 */
package appopen;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.LoadAdError;

import ads.AppOpenAdRequest;
import ads.AppOpenFullScreenCallback;

/*
 * Stand-in for Google Mobile Ads' AppOpenAd. Ads are a service that is not rebuilt: a load never yields an
 * ad and reports "no fill" to its callback on the main thread, as the service does without an ad.
 */
public class AppOpenAdLoaderHelper {
    /** The outcome of a load. */
    public abstract static class LoadCallback {
        public abstract void onAdLoaded(Object ad);

        public abstract void onAdFailedToLoad(LoadAdError loadAdError);
    }

    public AppOpenFullScreenCallback fullScreenCallback;

    public static void load(Context context, String adUnitId, AppOpenAdRequest request, int orientation,
                            LoadCallback callback) {
        // The failure is posted rather than called directly, so it reaches the callback on the
        // main thread after load has returned, never from inside it.
        new Handler(Looper.getMainLooper()).post(
                () -> callback.onAdFailedToLoad(new LoadAdError(3, "No ad to show.")));
    }

    public void setFullScreenCallback(AppOpenFullScreenCallback callback) {
        fullScreenCallback = callback;
    }

    public void show(Activity activity) {
        // show needs setFullScreenCallback first, because it calls the stored callback.
        fullScreenCallback.onFailedToShow(new com.google.android.gms.ads.AdError(0, "No ad to show."));
    }
}
