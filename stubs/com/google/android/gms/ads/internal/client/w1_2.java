/* Stand-in for Google Mobile Ads' internal settings singleton (obfuscated w1_2): b() is the instance, e the
 * lock, f the initialized service (none here), g the request configuration; c(...) initializes, which here
 * only keeps the context since there is no ad service. */
package com.google.android.gms.ads.internal.client;

import android.content.Context;

import adconfig.AdRequestConfiguration;

public class w1_2 {
    private static final w1_2 INSTANCE = new w1_2();

    public final Object e = new Object();
    public Object f;
    public AdRequestConfiguration g;
    public Context context;

    public static w1_2 b() {
        return INSTANCE;
    }

    /**
     * Here appId and listener are ignored and f stays null, so no initialization callback ever
     * arrives, unlike the SDK.
     */
    public void c(Context context, String appId, Object listener) {
        synchronized (e) {
            this.context = context;
        }
    }
}
