/*
 * Binds AppListFragment's shimmer layout, total-apps text view and app list RecyclerView from the
 * inflated view, after the base constructor has wired any feature tiles it finds. unbind reverses
 * this: it clears the fragment's three fields and then hands over to the base unbind.
 */
package com.brinenex.phonebooster.zenrorel.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brinenex.phonebooster.zenrorel.R;
import com.facebook.shimmer.ShimmerFrameLayout;

import binding.ViewBindingUtils;

public class AppListFragment_ViewBinding extends BaseFragment_ViewBinding {
  public AppListFragment target;

  public AppListFragment_ViewBinding(AppListFragment target, View source) {
    super(target, source);
    this.target = target;

    // Each view is looked up by id and then cast to the field's declared type, and both calls get
    // the same id and field description.
    target.shimmerFrameLayout = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.shimmerFrameLayout, "field 'shimmerFrameLayout'"), R.id.shimmerFrameLayout, "field 'shimmerFrameLayout'", ShimmerFrameLayout.class);
    target.textViewTotalUserApps = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.textViewTotalUserApps, "field 'textViewTotalUserApps'"), R.id.textViewTotalUserApps, "field 'textViewTotalUserApps'", TextView.class);
    target.recyclerViewUserAppList = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.recyclerViewUserAppList, "field 'recyclerViewUserAppList'"), R.id.recyclerViewUserAppList, "field 'recyclerViewUserAppList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AppListFragment target = this.target;
    // This target field hides the base class's own target, so a second unbind throws here; on the
    // first call the base unbind then makes the same check against its own field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shimmerFrameLayout = null;
    target.textViewTotalUserApps = null;
    target.recyclerViewUserAppList = null;

    super.unbind();
  }
}
