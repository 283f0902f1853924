/*
 * Keeps ad state for a screen and answers every ad request by holding no ad. Interstitial requests
 * clear interstitialAd, and banner and native requests empty and hide the given holder.
 * AdEventListener lets a screen react to interstitial outcomes, and its onAdFinished falls back to
 * onAdDismissed.
 */
package ads;

import android.app.Activity;
import android.content.Context;
import android.widget.LinearLayout;

import com.google.android.gms.ads.d_2;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import cleanup.CleanupHandler;

/*
 * Stand-in for the app's ad manager over Google Mobile Ads. Ads are a service that is not rebuilt here: it
 * loads no interstitial, banner or native ad, so the screens go on as they do without a network or an ad.
 */
public class AdManager {
    /** Ends each interstitial request; the screens implement the four outcomes they care about. */
    public interface AdEventListener {
        void onAdShown();

        void onAdFailedToLoad();

        void onAdFailedToShow();

        void onAdDismissed();

        /** No ad was shown: the caller goes on as after a dismissed ad. */
        default void onAdFinished() {
            onAdDismissed();
        }
    }

    /**
     * An empty array, so no test device ids are listed.
     */
    public static final String[] testDeviceIds = new String[0];

    public final Context context;
    public InterstitialAd interstitialAd;
    public AdEventListener listener;
    public boolean preventReload;
    public CleanupHandler cleanupHandler;
    public d_2 adView;

    public AdManager(Context context) {
        this.context = context;
    }

    /** Requests an interstitial; no ad service answers, so none is held. */
    public void createAndLoadInter() {
        // Clearing the field means any later check for a loaded interstitial finds none.
        interstitialAd = null;
    }

    /** Requests a banner for the holder; no ad comes, so the holder stays hidden. */
    public void loadBannerAd(Activity activity, LinearLayout holder) {
        hide(holder);
    }

    /** Requests a native (small or medium) ad for the holder; no ad comes, so the holder stays hidden. */
    public void loadNativeAd(LinearLayout holder, boolean small) {
        hide(holder);
    }

    /**
     * A null holder is ignored; GONE rather than INVISIBLE, so the emptied holder takes no layout
     * space.
     */
    private void hide(LinearLayout holder) {
        if (holder != null) {
            holder.removeAllViews();
            holder.setVisibility(android.view.View.GONE);
        }
    }
}
