/*
 * Binds the trash fragment's shimmer, list, empty message and delete button by id, and attaches to
 * the button a click listener that calls the fragment's delete handler. unbind nulls those fields,
 * removes the listener and then calls the base unbind; once the fragment reference has been
 * cleared, a second call throws.
 */
package com.brinenex.phonebooster.zenrorel.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import binding.ClickListener;
import binding.ViewBindingUtils;

import com.brinenex.phonebooster.zenrorel.R;
import com.facebook.shimmer.ShimmerFrameLayout;

import mehdi.sakout.fancybuttons.FancyButton;

public class NotifyDetailListFragment_ViewBinding extends BaseFragment_ViewBinding {
    /**
     * Null after unbind, which marks the bindings as already released.
     */
    public NotifyDetailListFragment notifyDetailListFragment;
    /**
     * Kept only so unbind can remove the button's click listener.
     */
    public View deleteAllView;

    public NotifyDetailListFragment_ViewBinding(final NotifyDetailListFragment fragment, View view) {
        super(fragment, view);
        this.notifyDetailListFragment = fragment;
        fragment.shimmerFrameLayout = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(view, R.id.shimmerFrameLayout, "field 'shimmerFrameLayout'"), R.id.shimmerFrameLayout, "field 'shimmerFrameLayout'", ShimmerFrameLayout.class);
        fragment.recyclerViewNotifyTrashed = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(view, R.id.recyclerViewNotifyTrashed, "field 'recyclerViewNotifyTrashed'"), R.id.recyclerViewNotifyTrashed, "field 'recyclerViewNotifyTrashed'", RecyclerView.class);
        fragment.textViewTrashEmpty = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(view, R.id.textViewTrashEmpty, "field 'textViewTrashEmpty'"), R.id.textViewTrashEmpty, "field 'textViewTrashEmpty'", TextView.class);
        // One lookup gives both the button field and the view that receives the click listener.
        View deleteAllButton = ViewBindingUtils.findRequiredView(view, R.id.fbDeleteAllNotification, "field 'fbDeleteAllNotification' and method 'onDeleteClick'");
        fragment.fbDeleteAllNotification = ViewBindingUtils.castView(deleteAllButton, R.id.fbDeleteAllNotification, "field 'fbDeleteAllNotification'", FancyButton.class);
        this.deleteAllView = deleteAllButton;
        deleteAllButton.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View view) {
                fragment.onDeleteClick();
            }
        });
    }

    /**
     * Clears the fragment reference before anything else, so a repeated call reaches the
     * exception.
     */
    @Override
    public void unbind() {
        NotifyDetailListFragment fragment = this.notifyDetailListFragment;
        if (fragment != null) {
            this.notifyDetailListFragment = null;
            fragment.shimmerFrameLayout = null;
            fragment.recyclerViewNotifyTrashed = null;
            fragment.textViewTrashEmpty = null;
            fragment.fbDeleteAllNotification = null;
            // Removing the listener drops the button's reference to the fragment held by the
            // anonymous class.
            this.deleteAllView.setOnClickListener(null);
            this.deleteAllView = null;
            super.unbind();
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
