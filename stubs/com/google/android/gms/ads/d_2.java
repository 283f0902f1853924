/* Stand-in for com.google.android.gms.ads.AdView (obfuscated d_2): a() destroys it. No ad is ever loaded. */
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class d_2 extends FrameLayout {
    public d_2(Context context) {
        super(context);
    }

    public void a() {
        removeAllViews();
    }
}
