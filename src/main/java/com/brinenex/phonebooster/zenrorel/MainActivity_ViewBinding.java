/*
 * Binds MainActivity's navigation view, drawer and splash frame to views found by id in the given
 * root view, after the base binding class has bound its own fields, and undoes that in unbind. The
 * activity is kept in mainTarget so unbind can clear its fields, and the base class's target and
 * toolbar are cleared in the same call.
 */
package com.brinenex.phonebooster.zenrorel;

import android.view.View;
import android.widget.FrameLayout;

import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;

import binding.ViewBindingUtils;

public class MainActivity_ViewBinding extends BaseActivity_ViewBinding {
  public MainActivity mainTarget;

  public MainActivity_ViewBinding(MainActivity activity, View view) {
    super(activity, view);
    mainTarget = activity;
    activity.navigationView = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(view, R.id.nav_view, "field 'navigationView'"), R.id.nav_view, "field 'navigationView'", NavigationView.class);
    activity.drawer = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(view, R.id.drawer_layout, "field 'drawer'"), R.id.drawer_layout, "field 'drawer'", DrawerLayout.class);
    activity.splash = ViewBindingUtils.castView(ViewBindingUtils.findRequiredView(view, R.id.splash, "field 'splash'"), R.id.splash, "field 'splash'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    // Clears the subclass fields first, then the base target and its toolbar, without calling
    // super.unbind(). A second call finds mainTarget null and throws.
    MainActivity mainActivity = mainTarget;
    if (mainActivity != null) {
      mainTarget = null;
      mainActivity.navigationView = null;
      mainActivity.drawer = null;
      mainActivity.splash = null;
      BaseActivity baseActivity = target;
      if (baseActivity == null) {
        throw new IllegalStateException("Bindings already cleared.");
      }
      target = null;
      baseActivity.toolbar = null;
      return;
    }
    throw new IllegalStateException("Bindings already cleared.");
  }
}
