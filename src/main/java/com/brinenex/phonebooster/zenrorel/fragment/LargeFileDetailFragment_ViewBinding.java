/*
 * Binds LargeFileDetailFragment's list, function bar, select-all box, delete button and banner
 * layout from source, each by a required lookup cast to the field's type. unbind() may run only
 * once. It clears target first, so a second call throws IllegalStateException, then nulls the five
 * fields and unbinds the base class.
 */
package com.brinenex.phonebooster.zenrorel.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.brinenex.phonebooster.zenrorel.R;

import binding.ViewBindingUtils;

public class LargeFileDetailFragment_ViewBinding extends BaseFragment_ViewBinding {
  public LargeFileDetailFragment target;

  /**
   * The base binding runs before this class fills its five fields.
   */
  public LargeFileDetailFragment_ViewBinding(LargeFileDetailFragment target, View source) {
    super(target, source);

    this.target = target;

    target.recyclerViewFileList = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.recyclerViewFileList, "field 'recyclerViewFileList'"), R.id.recyclerViewFileList, "field 'recyclerViewFileList'", RecyclerView.class);
    target.layoutFunction = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.layoutFunction, "field 'layoutFunction'"), R.id.layoutFunction, "field 'layoutFunction'", LinearLayout.class);
    target.checkBoxSelectAll = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.checkBoxSelectAll, "field 'checkBoxSelectAll'"), R.id.checkBoxSelectAll, "field 'checkBoxSelectAll'", CheckBox.class);
    target.buttonDelete = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.buttonDelete, "field 'buttonDelete'"), R.id.buttonDelete, "field 'buttonDelete'", Button.class);
    target.layoutAdBanner = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(source, R.id.layoutAdBanner, "field 'layoutAdBanner'"), R.id.layoutAdBanner, "field 'layoutAdBanner'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    LargeFileDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the fields set in the constructor are cleared; no listeners were attached here, so
    // there is nothing else to detach.
    target.recyclerViewFileList = null;
    target.layoutFunction = null;
    target.checkBoxSelectAll = null;
    target.buttonDelete = null;
    target.layoutAdBanner = null;

    super.unbind();
  }
}
