/* Stand-in for com.google.android.gms.ads.AdError: a code (a) and a message (b). */
package com.google.android.gms.ads;

public class AdError {
    public final int a;
    public final String b;

    public AdError(int code, String message) {
        this.a = code;
        this.b = message;
    }
}
