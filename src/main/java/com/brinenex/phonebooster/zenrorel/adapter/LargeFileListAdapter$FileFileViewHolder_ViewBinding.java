/*
 * Wires the views of one large-file row into a FileFileViewHolder's public fields and releases
 * them again. The constructor fills four fields from the row's view, and unbind clears those
 * fields and the stored target.
 */
package com.brinenex.phonebooster.zenrorel.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.brinenex.phonebooster.zenrorel.R;

import binding.ViewBindingUtils;

public class LargeFileListAdapter$FileFileViewHolder_ViewBinding implements Unbinder {
    public LargeFileListAdapter.FileFileViewHolder target;

    public LargeFileListAdapter$FileFileViewHolder_ViewBinding(LargeFileListAdapter.FileFileViewHolder fileFileViewHolder, View view) {
        this.target = fileFileViewHolder;
        fileFileViewHolder.imageViewItem = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(view, R.id.imageViewItem, "field 'imageViewItem'"), R.id.imageViewItem, "field 'imageViewItem'", ImageView.class);
        fileFileViewHolder.textViewCapacity = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(view, R.id.textViewCapacity, "field 'textViewCapacity'"), R.id.textViewCapacity, "field 'textViewCapacity'", TextView.class);
        fileFileViewHolder.checkBoxItem = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(view, R.id.checkBoxItem, "field 'checkBoxItem'"), R.id.checkBoxItem, "field 'checkBoxItem'", CheckBox.class);
        fileFileViewHolder.textViewItemName = ViewBindingUtils.castView(view.findViewById(R.id.textViewItemName), R.id.textViewItemName, "field 'textViewItemName'", TextView.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        // Target is copied to a local and cleared before the fields are, so a second unbind finds
        // null and reaches the IllegalStateException below.
        LargeFileListAdapter.FileFileViewHolder fileFileViewHolder = this.target;
        if (fileFileViewHolder != null) {
            this.target = null;
            fileFileViewHolder.imageViewItem = null;
            fileFileViewHolder.textViewCapacity = null;
            fileFileViewHolder.checkBoxItem = null;
            fileFileViewHolder.textViewItemName = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
