/*
 * Fills a FileListAdapter row holder's icon, name, size and select-checkbox fields from the row's
 * view, looking up each id and casting it to the field's type. unbind nulls all four fields and
 * target, and a second unbind throws because target is already null.
 */
package com.brinenex.phonebooster.zenrorel.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.brinenex.phonebooster.zenrorel.R;

import binding.ViewBindingUtils;

public class FileListAdapter$FileFileViewHolder_ViewBinding implements Unbinder {
  public FileListAdapter.FileFileViewHolder target;

  public FileListAdapter$FileFileViewHolder_ViewBinding(FileListAdapter.FileFileViewHolder holder, View view) {
    target = holder;
    // The required lookups go through findRequiredView, but the size view uses plain findViewById,
    // which returns null when the layout lacks that id. FileListAdapter checks the field for null
    // before setting its text.
    holder.imageViewAppIcon = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(view, R.id.imageViewAppIcon, "field 'imageViewAppIcon'"), R.id.imageViewAppIcon, "field 'imageViewAppIcon'", ImageView.class);
    holder.textViewAppName = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(view, R.id.textViewAppName, "field 'textViewAppName'"), R.id.textViewAppName, "field 'textViewAppName'", TextView.class);
    // Optional view: not every item layout contains it
    holder.textViewAppSize = ViewBindingUtils.castView(view.findViewById(R.id.textViewAppSize), R.id.textViewAppSize, "field 'textViewAppSize'", TextView.class);
    holder.checkBoxAppSelect = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(view, R.id.checkBoxAppSelect, "field 'checkBoxAppSelect'"), R.id.checkBoxAppSelect, "field 'checkBoxAppSelect'", CheckBox.class);
  }

  @Override
  public void unbind() {
    FileListAdapter.FileFileViewHolder fileFileViewHolder = target;
    if (fileFileViewHolder != null) {
      target = null;
      fileFileViewHolder.imageViewAppIcon = null;
      fileFileViewHolder.textViewAppName = null;
      fileFileViewHolder.textViewAppSize = null;
      fileFileViewHolder.checkBoxAppSelect = null;
      return;
    }
    throw new IllegalStateException("Bindings already cleared.");
  }
}
