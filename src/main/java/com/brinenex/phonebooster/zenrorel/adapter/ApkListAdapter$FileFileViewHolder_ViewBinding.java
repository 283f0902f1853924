/*
 * Fills the five view fields of an ApkListAdapter row holder from the row's view: an icon image,
 * three text views and an install FancyButton. Each is looked up by id and cast to the type its
 * field needs. unbind reverses this by setting the same fields to null, so the holder stops
 * referring to the row's views. target records which holder to clear and also guards against
 * clearing twice.
 */
package com.brinenex.phonebooster.zenrorel.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.brinenex.phonebooster.zenrorel.R;

import mehdi.sakout.fancybuttons.FancyButton;

import binding.ViewBindingUtils;

public class ApkListAdapter$FileFileViewHolder_ViewBinding implements Unbinder {
  public ApkListAdapter.FileFileViewHolder target;

  public ApkListAdapter$FileFileViewHolder_ViewBinding(ApkListAdapter.FileFileViewHolder holder, View view) {
    target = holder;
    holder.imageViewAppIcon = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(view, R.id.imageViewAppIcon, "field 'imageViewAppIcon'"), R.id.imageViewAppIcon, "field 'imageViewAppIcon'", ImageView.class);
    holder.textViewAppName = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(view, R.id.textViewAppName, "field 'textViewAppName'"), R.id.textViewAppName, "field 'textViewAppName'", TextView.class);
    holder.textViewAppLastUpdate = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(view, R.id.textViewAppLastUpdate, "field 'textViewAppLastUpdate'"), R.id.textViewAppLastUpdate, "field 'textViewAppLastUpdate'", TextView.class);
    holder.textViewAppSize = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(view, R.id.textViewAppSize, "field 'textViewAppSize'"), R.id.textViewAppSize, "field 'textViewAppSize'", TextView.class);
    holder.fancyButtonInstall = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(view, R.id.fancyButtonInstall, "field 'fancyButtonInstall'"), R.id.fancyButtonInstall, "field 'fancyButtonInstall'", FancyButton.class);
  }

  @Override
  public void unbind() {
    // target is nulled before the fields, so a second unbind finds it null and throws
    // IllegalStateException instead of repeating the work.
    ApkListAdapter.FileFileViewHolder fileFileViewHolder = target;
    if (fileFileViewHolder != null) {
      target = null;
      fileFileViewHolder.imageViewAppIcon = null;
      fileFileViewHolder.textViewAppName = null;
      fileFileViewHolder.textViewAppLastUpdate = null;
      fileFileViewHolder.textViewAppSize = null;
      fileFileViewHolder.fancyButtonInstall = null;
      return;
    }
    throw new IllegalStateException("Bindings already cleared.");
  }
}
