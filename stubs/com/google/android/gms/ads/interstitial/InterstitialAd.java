/* Stand-in for com.google.android.gms.ads.interstitial.InterstitialAd; the ad stand-in never loads one. */
package com.google.android.gms.ads.interstitial;

import android.app.Activity;

public abstract class InterstitialAd {
    public abstract void show(Activity activity);
}
