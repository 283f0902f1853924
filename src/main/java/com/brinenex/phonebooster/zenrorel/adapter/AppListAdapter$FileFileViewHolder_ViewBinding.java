/*
 * Fills the five view fields of an AppListAdapter row holder from the row's view: the app icon,
 * the name, last-update and size text views, and the uninstall FancyButton. Each is looked up by
 * id and cast to the field's type. unbind sets the same five fields to null so the holder drops
 * its references to the row's views. target names the holder to clear and, once nulled, shows that
 * unbinding already happened.
 */
package com.brinenex.phonebooster.zenrorel.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.brinenex.phonebooster.zenrorel.R;

import mehdi.sakout.fancybuttons.FancyButton;

import binding.ViewBindingUtils;

public class AppListAdapter$FileFileViewHolder_ViewBinding implements Unbinder {
  public AppListAdapter.FileFileViewHolder target;

  public AppListAdapter$FileFileViewHolder_ViewBinding(AppListAdapter.FileFileViewHolder holder, View view) {
    target = holder;
    holder.imageViewAppIcon = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(view, R.id.imageViewAppIcon, "field 'imageViewAppIcon'"), R.id.imageViewAppIcon, "field 'imageViewAppIcon'", ImageView.class);
    holder.textViewAppName = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(view, R.id.textViewAppName, "field 'textViewAppName'"), R.id.textViewAppName, "field 'textViewAppName'", TextView.class);
    holder.textViewAppLastUpdate = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(view, R.id.textViewAppLastUpdate, "field 'textViewAppLastUpdate'"), R.id.textViewAppLastUpdate, "field 'textViewAppLastUpdate'", TextView.class);
    holder.textViewAppSize = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(view, R.id.textViewAppSize, "field 'textViewAppSize'"), R.id.textViewAppSize, "field 'textViewAppSize'", TextView.class);
    holder.fancyButtonUninstall = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(view, R.id.fancyButtonUninstall, "field 'fancyButtonUninstall'"), R.id.fancyButtonUninstall, "field 'fancyButtonUninstall'", FancyButton.class);
  }

  @Override
  public void unbind() {
    AppListAdapter.FileFileViewHolder fileFileViewHolder = target;
    // target is cleared before the fields; calling unbind again reaches the throw below.
    if (fileFileViewHolder != null) {
      target = null;
      fileFileViewHolder.imageViewAppIcon = null;
      fileFileViewHolder.textViewAppName = null;
      fileFileViewHolder.textViewAppLastUpdate = null;
      fileFileViewHolder.textViewAppSize = null;
      fileFileViewHolder.fancyButtonUninstall = null;
      return;
    }
    throw new IllegalStateException("Bindings already cleared.");
  }
}
