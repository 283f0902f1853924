/*
 * Binds AppManagerFragment's ViewPager2, TabLayout and ad banner layout on top of the base
 * feature-tile click bindings. unbind clears those three fields and then lets the base detach its
 * listeners.
 */
package com.brinenex.phonebooster.zenrorel.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager2.widget.ViewPager2;

import com.brinenex.phonebooster.zenrorel.R;
import com.google.android.material.tabs.TabLayout;

import binding.ViewBindingUtils;

public class AppManagerFragment_ViewBinding extends BaseFragment_ViewBinding {
  public AppManagerFragment target;

  public AppManagerFragment_ViewBinding(AppManagerFragment target, View source) {
    super(target, source);
    this.target = target;

    // All three views are required lookups cast to their field types, unlike the base class's
    // tiles, which are optional and found with plain findViewById.
    target.viewPager = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.viewPager, "field 'viewPager'"), R.id.viewPager, "field 'viewPager'", ViewPager2.class);
    target.tabLayout = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.tabLayout, "field 'tabLayout'"), R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.layoutAdBanner = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.layoutAdBanner, "field 'layoutAdBanner'"), R.id.layoutAdBanner, "field 'layoutAdBanner'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AppManagerFragment target = this.target;
    // target is nulled before the fields are cleared, so any repeat call fails at this check
    // instead of touching the fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.tabLayout = null;
    target.layoutAdBanner = null;

    super.unbind();
  }
}
