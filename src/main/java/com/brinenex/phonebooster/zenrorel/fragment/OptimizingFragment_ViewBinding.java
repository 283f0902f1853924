/*
 * Connects OptimizingFragment's annotated fields to the views of an inflated layout. The
 * constructor lets the base binding run first, then finds each required view by id under the root
 * view, casts it to the field's type and stores it in the fragment. The done button is also given
 * a click listener that calls onDoneClick. unbind reverses this: it refuses a second call, nulls
 * every field it set, detaches the button listener and finally lets the base binding clear its own
 * part.
 */
package com.brinenex.phonebooster.zenrorel.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.brinenex.phonebooster.zenrorel.R;

import mehdi.sakout.fancybuttons.FancyButton;

import binding.ViewBindingUtils;

public class OptimizingFragment_ViewBinding extends BaseFragment_ViewBinding {
    /**
     * This holds the fragment while bound and null after unbind, which makes it the guard against
     * unbinding twice.
     */
    public OptimizingFragment target;

    /**
     * Kept apart from target.fancyButtonDone, so unbind can still detach the click listener after
     * the fragment's field has been cleared.
     */
    public View viewFancyButtonDone;

    public OptimizingFragment_ViewBinding(final OptimizingFragment target, View source) {
        // The base binding runs first on the same fragment and root view; this class adds only the
        // fields that OptimizingFragment declares.
        super(target, source);

        this.target = target;

        View view;
        // Each lookup finds the view by id under source and casts it to the field's type. The
        // description string names the field it serves, so a missing or mistyped view can be
        // reported by name.
        target.gifImageView = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.gifImageView, "field 'gifImageView'"), R.id.gifImageView, "field 'gifImageView'", ImageView.class);
        target.textViewOptimizingMsg = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.textViewOptimizingMsg, "field 'textViewOptimizingMsg'"), R.id.textViewOptimizingMsg, "field 'textViewOptimizingMsg'", TextView.class);
        target.textViewOptimized = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.textViewOptimized, "field 'textViewOptimized'"), R.id.textViewOptimized, "field 'textViewOptimized'", TextView.class);
        target.linearLayoutBgApps = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.linearLayoutBgApps, "field 'linearLayoutBgApps'"), R.id.linearLayoutBgApps, "field 'linearLayoutBgApps'", LinearLayout.class);
        target.linearLayoutMalwareApps = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.linearLayoutMalwareApps, "field 'linearLayoutMalwareApps'"), R.id.linearLayoutMalwareApps, "field 'linearLayoutMalwareApps'", LinearLayout.class);
        target.linearLayoutHighBattery = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.linearLayoutHighBattery, "field 'linearLayoutHighBattery'"), R.id.linearLayoutHighBattery, "field 'linearLayoutHighBattery'", LinearLayout.class);
        target.linearLayoutCrashApps = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.linearLayoutCrashApps, "field 'linearLayoutCrashApps'"), R.id.linearLayoutCrashApps, "field 'linearLayoutCrashApps'", LinearLayout.class);
        target.imageViewChecked1 = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.imageViewChecked1, "field 'imageViewChecked1'"), R.id.imageViewChecked1, "field 'imageViewChecked1'", ImageView.class);
        target.imageViewChecked2 = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.imageViewChecked2, "field 'imageViewChecked2'"), R.id.imageViewChecked2, "field 'imageViewChecked2'", ImageView.class);
        target.imageViewChecked3 = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.imageViewChecked3, "field 'imageViewChecked3'"), R.id.imageViewChecked3, "field 'imageViewChecked3'", ImageView.class);
        target.imageViewChecked4 = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.imageViewChecked4, "field 'imageViewChecked4'"), R.id.imageViewChecked4, "field 'imageViewChecked4'", ImageView.class);
        target.progress1 = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.progress1, "field 'progress1'"), R.id.progress1, "field 'progress1'", ProgressBar.class);
        target.progress2 = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.progress2, "field 'progress2'"), R.id.progress2, "field 'progress2'", ProgressBar.class);
        target.progress3 = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.progress3, "field 'progress3'"), R.id.progress3, "field 'progress3'", ProgressBar.class);
        target.progress4 = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.progress4, "field 'progress4'"), R.id.progress4, "field 'progress4'", ProgressBar.class);
        target.textView1 = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.textView1, "field 'textView1'"), R.id.textView1, "field 'textView1'", TextView.class);
        target.textView2 = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.textView2, "field 'textView2'"), R.id.textView2, "field 'textView2'", TextView.class);
        target.textView3 = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.textView3, "field 'textView3'"), R.id.textView3, "field 'textView3'", TextView.class);
        target.textView4 = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.textView4, "field 'textView4'"), R.id.textView4, "field 'textView4'", TextView.class);
        // The done button is looked up only once and used for both the field and the click
        // handler, which is why its description names the method as well.
        view = ViewBindingUtils.findRequiredView(source, R.id.fancyButtonDone, "field 'fancyButtonDone' and method 'onDoneClick'");
        target.fancyButtonDone = ViewBindingUtils.castView(view, R.id.fancyButtonDone, "field 'fancyButtonDone'", FancyButton.class);
        viewFancyButtonDone = view;
        // The anonymous listener captures the final target, so it keeps the fragment reachable
        // from the button until unbind removes it.
        view.setOnClickListener(new binding.ClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onDoneClick();
            }
        });
    }

    @Override
    public void unbind() {
        // Copied to a local so the fragment's fields can still be cleared after the member is
        // nulled.
        OptimizingFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before anything else, so a second unbind hits the exception above instead of
        // repeating the work.
        this.target = null;

        target.gifImageView = null;
        target.textViewOptimizingMsg = null;
        target.textViewOptimized = null;
        target.linearLayoutBgApps = null;
        target.linearLayoutMalwareApps = null;
        target.linearLayoutHighBattery = null;
        target.linearLayoutCrashApps = null;
        target.imageViewChecked1 = null;
        target.imageViewChecked2 = null;
        target.imageViewChecked3 = null;
        target.imageViewChecked4 = null;
        target.progress1 = null;
        target.progress2 = null;
        target.progress3 = null;
        target.progress4 = null;
        target.textView1 = null;
        target.textView2 = null;
        target.textView3 = null;
        target.textView4 = null;
        target.fancyButtonDone = null;

        // Removing the listener ends the button's hold on the fragment; the stored view reference
        // is released afterwards.
        viewFancyButtonDone.setOnClickListener(null);
        viewFancyButtonDone = null;

        // Base-class fields are cleared last, after this class's own.
        super.unbind();
    }
}
