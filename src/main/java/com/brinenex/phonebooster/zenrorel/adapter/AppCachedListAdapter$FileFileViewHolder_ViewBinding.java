/*
 * Fills an AppCachedListAdapter row holder's icon, name and size fields from the row's view,
 * looking up each id and casting it to the field's type. unbind nulls those three fields so the
 * holder no longer refers to the views. target both names the holder to clear and shows whether
 * clearing already happened.
 */
package com.brinenex.phonebooster.zenrorel.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.brinenex.phonebooster.zenrorel.R;

import binding.ViewBindingUtils;

public class AppCachedListAdapter$FileFileViewHolder_ViewBinding implements Unbinder {
  public AppCachedListAdapter.FileFileViewHolder target;

  public AppCachedListAdapter$FileFileViewHolder_ViewBinding(AppCachedListAdapter.FileFileViewHolder holder, View view) {
    target = holder;
    holder.imageViewAppIcon = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(view, R.id.imageViewAppIcon, "field 'imageViewAppIcon'"), R.id.imageViewAppIcon, "field 'imageViewAppIcon'", ImageView.class);
    holder.textViewAppName = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(view, R.id.textViewAppName, "field 'textViewAppName'"), R.id.textViewAppName, "field 'textViewAppName'", TextView.class);
    holder.textViewAppSize = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(view, R.id.textViewAppSize, "field 'textViewAppSize'"), R.id.textViewAppSize, "field 'textViewAppSize'", TextView.class);
  }

  @Override
  public void unbind() {
    AppCachedListAdapter.FileFileViewHolder fileFileViewHolder = target;
    // A null target means unbind already ran, which ends in IllegalStateException.
    if (fileFileViewHolder != null) {
      target = null;
      fileFileViewHolder.imageViewAppIcon = null;
      fileFileViewHolder.textViewAppName = null;
      fileFileViewHolder.textViewAppSize = null;
      return;
    }
    throw new IllegalStateException("Bindings already cleared.");
  }
}
