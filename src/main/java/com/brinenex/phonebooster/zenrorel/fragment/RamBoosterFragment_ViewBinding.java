/*
 * Binds RamBoosterFragment's gauge, its two memory texts and the small ad layout from the root
 * view, and routes clicks on the clean-memory button to onCleanMemoryNowClick. unbind throws if
 * the bindings are already cleared. Otherwise it nulls the fragment's fields, detaches the button
 * listener and lets the base binding clear its part last.
 */
package com.brinenex.phonebooster.zenrorel.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import at.grabner.circleprogress.CircleProgressView;

import com.brinenex.phonebooster.zenrorel.R;

import binding.ViewBindingUtils;

public class RamBoosterFragment_ViewBinding extends BaseFragment_ViewBinding {
    public RamBoosterFragment target;

    /**
     * The clean button has no field in the fragment, so this is the only reference unbind can use
     * to remove its listener.
     */
    public View viewCleanMemoryNow;

    public RamBoosterFragment_ViewBinding(final RamBoosterFragment target, View source) {
        super(target, source);

        this.target = target;

        View view;
        target.circleProgressView = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.circleProgressView, "field 'circleProgressView'"), R.id.circleProgressView, "field 'circleProgressView'", CircleProgressView.class);
        target.textViewMemAvailable = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.textViewMemAvailable, "field 'textViewMemAvailable'"), R.id.textViewMemAvailable, "field 'textViewMemAvailable'", TextView.class);
        target.textViewMemUsed = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.textViewMemUsed, "field 'textViewMemUsed'"), R.id.textViewMemUsed, "field 'textViewMemUsed'", TextView.class);
        target.linearLayoutSmallAd = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.linearLayoutSmallAd, "field 'linearLayoutSmallAd'"), R.id.linearLayoutSmallAd, "field 'linearLayoutSmallAd'", LinearLayout.class);
        // Its description names only the method, because no field receives this view.
        view = ViewBindingUtils.findRequiredView(source, R.id.fancyButtonCleanMemoryNow, "method 'onCleanMemoryNowClick'");
        viewCleanMemoryNow = view;
        view.setOnClickListener(new binding.ClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onCleanMemoryNowClick();
            }
        });
    }

    @Override
    public void unbind() {
        RamBoosterFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulled before the fields are cleared, so a second unbind fails at the check.
        this.target = null;

        target.circleProgressView = null;
        target.textViewMemAvailable = null;
        target.textViewMemUsed = null;
        target.linearLayoutSmallAd = null;

        // Removing the listener also releases the fragment that the listener captured.
        viewCleanMemoryNow.setOnClickListener(null);
        viewCleanMemoryNow = null;

        super.unbind();
    }
}
