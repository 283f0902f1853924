/*
 * Binds the four required CpuCoolerFragment views (ripple background, gear image, cooled-down
 * scroll panel and small ad layout) after the base constructor hooks up any feature tiles. unbind
 * nulls these fields and then calls the base unbind.
 */
package com.brinenex.phonebooster.zenrorel.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;

import com.brinenex.phonebooster.zenrorel.R;
import com.skyfishjy.library.RippleBackground;

import binding.ViewBindingUtils;

public class CpuCoolerFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * This field hides the base class's own target field; both refer to the same fragment until each
   * unbind nulls its own.
   */
  public CpuCoolerFragment target;

  public CpuCoolerFragment_ViewBinding(CpuCoolerFragment target, View source) {
    super(target, source);
    this.target = target;

    // Each view is a required lookup by id, and the result is cast to the field's type using the
    // same id and field description.
    target.rippleBackground = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.rippleBackground, "field 'rippleBackground'"), R.id.rippleBackground, "field 'rippleBackground'", RippleBackground.class);
    target.imageViewCycling = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.imageViewCycling, "field 'imageViewCycling'"), R.id.imageViewCycling, "field 'imageViewCycling'", ImageView.class);
    target.nestedSvCooledDown = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.nestedSvCooledDown, "field 'nestedSvCooledDown'"), R.id.nestedSvCooledDown, "field 'nestedSvCooledDown'", NestedScrollView.class);
    target.linearLayoutSmallAd = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.linearLayoutSmallAd, "field 'linearLayoutSmallAd'"), R.id.linearLayoutSmallAd, "field 'linearLayoutSmallAd'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CpuCoolerFragment target = this.target;
    // A second unbind throws here before any field is touched, because the first call set target
    // to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rippleBackground = null;
    target.imageViewCycling = null;
    target.nestedSvCooledDown = null;
    target.linearLayoutSmallAd = null;

    // Called last, so the base detaches the tile listeners only after this class has cleared its
    // own fields.
    super.unbind();
  }
}
