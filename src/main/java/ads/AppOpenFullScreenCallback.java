/*
 * Base for handling an app-open ad's full-screen events: subclasses implement dismissed,
 * failed-to-show and shown, and kind is an int fixed at construction.
 */
package ads;

import com.google.android.gms.ads.AdError;

/*
 * Stand-in for Google Mobile Ads' FullScreenContentCallback of an app-open ad.
 */
public abstract class AppOpenFullScreenCallback {
    public final int kind;

    public AppOpenFullScreenCallback(int kind) {
        this.kind = kind;
    }

    public abstract void onDismissed();

    public abstract void onFailedToShow(AdError adError);

    public abstract void onShown();
}
