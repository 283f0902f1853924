/*
 * Holds the toolbar binding for a BaseActivity: the constructor looks up the toolbar view by
 * R.id.toolbar and assigns it, and unbind clears it again.
 */
package com.brinenex.phonebooster.zenrorel;

import android.view.View;
import android.widget.Toolbar;

import binding.ViewBindingUtils;
import butterknife.Unbinder;

/**
 * Binds the toolbar of the base activity.
 */
public class BaseActivity_ViewBinding implements Unbinder {
  public BaseActivity target;

  public BaseActivity_ViewBinding(BaseActivity activity, View view) {
    target = activity;
    // The toolbar is looked up inside the given root view and cast to the platform Toolbar before
    // it is assigned to the activity's field.
    activity.toolbar = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(view, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    BaseActivity activity = target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the field so that any later unbind call fails at the check
    // above.
    target = null;
    activity.toolbar = null;
  }
}
