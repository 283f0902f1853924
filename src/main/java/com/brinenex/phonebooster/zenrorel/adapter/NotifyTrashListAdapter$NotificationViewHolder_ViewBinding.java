/*
 * Wires the five views of a trashed-notification row into a NotificationViewHolder and releases
 * them again. Each view is looked up with findRequiredView on the row's view and cast to its
 * widget type. unbind nulls the fields and the target, and throws if the binding was already
 * cleared.
 */
package com.brinenex.phonebooster.zenrorel.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.brinenex.phonebooster.zenrorel.R;

import binding.ViewBindingUtils;

public class NotifyTrashListAdapter$NotificationViewHolder_ViewBinding implements Unbinder {
    public NotifyTrashListAdapter.NotificationViewHolder target;

    /**
     * ButterKnife.bind in the holder's constructor locates this class by its name. The views are
     * written straight into the holder's public fields, where
     * NotifyTrashListAdapter.onBindViewHolder reads them. The holder is kept as target only so
     * that unbind can reach it later.
     */
    public NotifyTrashListAdapter$NotificationViewHolder_ViewBinding(NotifyTrashListAdapter.NotificationViewHolder notificationViewHolder, View view) {
        this.target = notificationViewHolder;
        notificationViewHolder.imageViewAppIcon = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(view, R.id.imageViewAppIcon, "field 'imageViewAppIcon'"), R.id.imageViewAppIcon, "field 'imageViewAppIcon'", ImageView.class);
        notificationViewHolder.textViewDisplayName = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(view, R.id.textViewDisplayName, "field 'textViewDisplayName'"), R.id.textViewDisplayName, "field 'textViewDisplayName'", TextView.class);
        notificationViewHolder.textViewNotifyTime = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(view, R.id.textViewNotifyTime, "field 'textViewNotifyTime'"), R.id.textViewNotifyTime, "field 'textViewNotifyTime'", TextView.class);
        notificationViewHolder.textViewNotifyTitle = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(view, R.id.textViewNotifyTitle, "field 'textViewNotifyTitle'"), R.id.textViewNotifyTitle, "field 'textViewNotifyTitle'", TextView.class);
        notificationViewHolder.textViewNotifyMessage = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(view, R.id.textViewNotifyMessage, "field 'textViewNotifyMessage'"), R.id.textViewNotifyMessage, "field 'textViewNotifyMessage'", TextView.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        // Clearing target before the fields makes unbind one-shot: a second call sees null and
        // falls through to the exception below.
        NotifyTrashListAdapter.NotificationViewHolder notificationViewHolder = this.target;
        if (notificationViewHolder != null) {
            this.target = null;
            notificationViewHolder.imageViewAppIcon = null;
            notificationViewHolder.textViewDisplayName = null;
            notificationViewHolder.textViewNotifyTime = null;
            notificationViewHolder.textViewNotifyTitle = null;
            notificationViewHolder.textViewNotifyMessage = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
