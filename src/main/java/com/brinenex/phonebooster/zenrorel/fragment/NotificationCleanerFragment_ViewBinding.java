/*
 * Fills the three view fields of a NotificationCleanerFragment from its root view, and resets them
 * in unbind. Both steps chain to BaseFragment_ViewBinding, which runs first on bind and last on
 * unbind.
 */
package com.brinenex.phonebooster.zenrorel.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager2.widget.ViewPager2;

import com.brinenex.phonebooster.zenrorel.R;
import com.google.android.material.tabs.TabLayout;

import binding.ViewBindingUtils;

public class NotificationCleanerFragment_ViewBinding extends BaseFragment_ViewBinding {
  public NotificationCleanerFragment fragment;

  /**
   * Each view is found by id in the root view and cast to the field's type. No listeners are
   * attached, so this class keeps no view references of its own.
   */
  public NotificationCleanerFragment_ViewBinding(NotificationCleanerFragment fragment, View view) {
    super(fragment, view);
    this.fragment = fragment;
    fragment.viewPager = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(view, R.id.viewPager, "field 'viewPager'"), R.id.viewPager, "field 'viewPager'", ViewPager2.class);
    fragment.tabLayout = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(view, R.id.tabLayout, "field 'tabLayout'"), R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    fragment.layoutAdBanner = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(view, R.id.layoutAdBanner, "field 'layoutAdBanner'"), R.id.layoutAdBanner, "field 'layoutAdBanner'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    NotificationCleanerFragment lastFragment = this.fragment;
    // The check reads the field, which still holds the same value as the local copy at this point.
    // A second unbind therefore throws before touching anything.
    if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding is marked cleared first, and the local copy is used to reset the fields.
    this.fragment = null;
    lastFragment.viewPager = null;
    lastFragment.tabLayout = null;
    lastFragment.layoutAdBanner = null;
    // The base binding is released after this class's fields are reset.
    super.unbind();
  }
}
