/*
 * Binds the list fragment's views by id, wires its four click handlers, and later undoes all of
 * it. The constructor looks up each required view in the inflated layout, casts it to the field's
 * type and stores it on the fragment. The two section headers and the two move buttons also get
 * click listeners that call the matching fragment method, and those views are kept here so that
 * unbind can detach them. unbind clears every view field on the fragment, removes the four
 * listeners and then calls the base unbind; a second call throws, because the fragment reference
 * is already null by then.
 */
package com.brinenex.phonebooster.zenrorel.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import binding.ClickListener;
import binding.ViewBindingUtils;

import com.brinenex.phonebooster.zenrorel.R;
import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Holds the fragment and the four clickable views only from construction until unbind.
 */
public class NotifyAppListFragment_ViewBinding extends BaseFragment_ViewBinding {
    /**
     * Null after unbind; a null here is how a repeated unbind is detected.
     */
    public NotifyAppListFragment notifyAppListFragment;
    /**
     * Kept only so unbind can remove the click listener from this view.
     */
    public View notBlockedToBlockedView;
    public View blockedToNotBlockedView;
    public View textViewNotBlockedView;
    public View textViewBlockedView;

    public NotifyAppListFragment_ViewBinding(final NotifyAppListFragment notifyAppListFragment, View view) {
        // The base binding runs first, before this class sets its own fields on the fragment.
        super(notifyAppListFragment, view);
        this.notifyAppListFragment = notifyAppListFragment;
        notifyAppListFragment.shimmerFrameLayout = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(view, R.id.shimmerFrameLayout, "field 'shimmerFrameLayout'"), R.id.shimmerFrameLayout, "field 'shimmerFrameLayout'", ShimmerFrameLayout.class);
        // A single lookup serves both the text field and the header's click listener.
        View blockedHeader = ViewBindingUtils.findRequiredView(view, R.id.textViewBlocked, "field 'textViewBlocked' and method 'onTextViewBlockedClick'");
        notifyAppListFragment.textViewBlocked = ViewBindingUtils.castView(blockedHeader, R.id.textViewBlocked, "field 'textViewBlocked'", TextView.class);
        this.textViewBlockedView = blockedHeader;
        // The anonymous listener holds the final fragment parameter, so the view keeps a reference
        // to the fragment until the listener is removed.
        blockedHeader.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View view) {
                notifyAppListFragment.onTextViewBlockedClick();
            }
        });
        // Count labels and the lists are bound without listeners; the fragment itself sets their
        // text and adapters.
        notifyAppListFragment.textViewBlockedCount = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(view, R.id.textViewBlockedCount, "field 'textViewBlockedCount'"), R.id.textViewBlockedCount, "field 'textViewBlockedCount'", TextView.class);
        View notBlockedHeader = ViewBindingUtils.findRequiredView(view, R.id.textViewNotBlocked, "field 'textViewNotBlocked' and method 'onTextViewNotBlockedClick'");
        notifyAppListFragment.textViewNotBlocked = ViewBindingUtils.castView(notBlockedHeader, R.id.textViewNotBlocked, "field 'textViewNotBlocked'", TextView.class);
        this.textViewNotBlockedView = notBlockedHeader;
        notBlockedHeader.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View view) {
                notifyAppListFragment.onTextViewNotBlockedClick();
            }
        });
        notifyAppListFragment.textViewNotBlockedCount = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(view, R.id.textViewNotBlockedCount, "field 'textViewNotBlockedCount'"), R.id.textViewNotBlockedCount, "field 'textViewNotBlockedCount'", TextView.class);
        notifyAppListFragment.recyclerViewBlockedAppList = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(view, R.id.recyclerViewBlockedAppList, "field 'recyclerViewBlockedAppList'"), R.id.recyclerViewBlockedAppList, "field 'recyclerViewBlockedAppList'", RecyclerView.class);
        notifyAppListFragment.recyclerViewNotBlockedAppList = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(view, R.id.recyclerViewNotBlockedAppList, "field 'recyclerViewNotBlockedAppList'"), R.id.recyclerViewNotBlockedAppList, "field 'recyclerViewNotBlockedAppList'", RecyclerView.class);
        notifyAppListFragment.cardViewFunction = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(view, R.id.cardViewFunction, "field 'cardViewFunction'"), R.id.cardViewFunction, "field 'cardViewFunction'", CardView.class);
        notifyAppListFragment.checkBoxBlockedCheckAll = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(view, R.id.checkBoxBlockedCheckAll, "field 'checkBoxBlockedCheckAll'"), R.id.checkBoxBlockedCheckAll, "field 'checkBoxBlockedCheckAll'", CheckBox.class);
        notifyAppListFragment.checkBoxNotBlockedCheckAll = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(view, R.id.checkBoxNotBlockedCheckAll, "field 'checkBoxNotBlockedCheckAll'"), R.id.checkBoxNotBlockedCheckAll, "field 'checkBoxNotBlockedCheckAll'", CheckBox.class);
        // Each move button is bound twice over: once as a TextView field whose visibility the
        // fragment toggles, and once as the clicked view.
        View blockedToNotBlockedButton = ViewBindingUtils.findRequiredView(view, R.id.textViewBlockedToNotBlocked, "field 'textViewBlockedToNotBlocked' and method 'onMoveBlockedToNotBlocked'");
        notifyAppListFragment.textViewBlockedToNotBlocked = ViewBindingUtils.castView(blockedToNotBlockedButton, R.id.textViewBlockedToNotBlocked, "field 'textViewBlockedToNotBlocked'", TextView.class);
        this.blockedToNotBlockedView = blockedToNotBlockedButton;
        blockedToNotBlockedButton.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View view) {
                notifyAppListFragment.onMoveBlockedToNotBlocked();
            }
        });
        View notBlockedToBlockedButton = ViewBindingUtils.findRequiredView(view, R.id.textViewNotBlockedToBlocked, "field 'textViewNotBlockedToBlocked' and method 'onMoveNotBlockedToBlocked'");
        notifyAppListFragment.textViewNotBlockedToBlocked = ViewBindingUtils.castView(notBlockedToBlockedButton, R.id.textViewNotBlockedToBlocked, "field 'textViewNotBlockedToBlocked'", TextView.class);
        this.notBlockedToBlockedView = notBlockedToBlockedButton;
        notBlockedToBlockedButton.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View view) {
                notifyAppListFragment.onMoveNotBlockedToBlocked();
            }
        });
    }

    /**
     * Clears the fragment reference first, so a second call takes the throwing branch. Removing
     * the listeners drops the views' references to the fragment held by the anonymous classes.
     */
    @Override
    public void unbind() {
        NotifyAppListFragment notifyAppListFragment = this.notifyAppListFragment;
        if (notifyAppListFragment != null) {
            this.notifyAppListFragment = null;
            notifyAppListFragment.shimmerFrameLayout = null;
            notifyAppListFragment.textViewBlocked = null;
            notifyAppListFragment.textViewBlockedCount = null;
            notifyAppListFragment.textViewNotBlocked = null;
            notifyAppListFragment.textViewNotBlockedCount = null;
            notifyAppListFragment.recyclerViewBlockedAppList = null;
            notifyAppListFragment.recyclerViewNotBlockedAppList = null;
            notifyAppListFragment.cardViewFunction = null;
            notifyAppListFragment.checkBoxBlockedCheckAll = null;
            notifyAppListFragment.checkBoxNotBlockedCheckAll = null;
            notifyAppListFragment.textViewBlockedToNotBlocked = null;
            notifyAppListFragment.textViewNotBlockedToBlocked = null;
            this.textViewBlockedView.setOnClickListener(null);
            this.textViewBlockedView = null;
            this.textViewNotBlockedView.setOnClickListener(null);
            this.textViewNotBlockedView = null;
            this.blockedToNotBlockedView.setOnClickListener(null);
            this.blockedToNotBlockedView = null;
            this.notBlockedToBlockedView.setOnClickListener(null);
            this.notBlockedToBlockedView = null;
            // The base unbind runs last, after this class's own fields are cleared.
            super.unbind();
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
