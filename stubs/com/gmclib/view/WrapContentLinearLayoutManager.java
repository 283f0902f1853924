/* Stand-in for com.gmclib.view.WrapContentLinearLayoutManager (a LinearLayoutManager subclass from an
 * outside library, not served by any registry): a vertical LinearLayoutManager. */
package com.gmclib.view;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

public class WrapContentLinearLayoutManager extends LinearLayoutManager {

    public WrapContentLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }
}
