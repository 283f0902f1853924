/*
 * Shows a two-tab pager of apps and notifications under a banner ad, and asks for notification
 * access when this app's package is not an enabled notification listener. onAttach fills the tab
 * titles from string resources. onCreateView inflates the layout and binds the three view fields
 * with ButterKnife. onViewCreated loads the banner, sets the pager adapter, connects the tabs and
 * then checks the listener packages.
 */
package com.brinenex.phonebooster.zenrorel.fragment;

import app.zenrorel.view.NotifyPagerAdapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationManagerCompat;
import androidx.viewpager2.widget.ViewPager2;

import app.zenrorel.listeners.NotificationCleanerClickListener;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brinenex.phonebooster.zenrorel.R;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.Set;

import util.DialogUtil;

@SuppressLint("NonConstantResourceId")
public class NotificationCleanerFragment extends BaseFragment {

  /**
   * The tab titles are filled in onAttach, which runs before the tabs are attached in
   * onViewCreated.
   */
  public final String[] tabTitles = new String[]{"", ""};

  @BindView(R.id.viewPager)
  public ViewPager2 viewPager;

  @BindView(R.id.tabLayout)
  public TabLayout tabLayout;

  @BindView(R.id.layoutAdBanner)
  public LinearLayout layoutAdBanner;

  @Override
  public void onAttach(@NonNull Context context) {
    super.onAttach(context);
    // activity is read only after super.onAttach has returned.
    tabTitles[0] =
        activity.getString(R.string.apps);
    tabTitles[1] =
        activity.getString(R.string.notifications);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // The inflated layout must provide viewPager, tabLayout and layoutAdBanner for the binding on
    // the next line. Passing false leaves attaching the view to the container.
    View view = inflater.inflate(R.layout.fragment_app_manager, container, false);
    // The handle is kept in the base class's unbinder field.
    unbinder = ButterKnife.bind(this, view);
    return view;
  }

  @Override
  public void onPrepareOptionsMenu(@NonNull Menu menu) {
    setMenuItemsVisible(menu);
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    activity.adManager.loadBannerAd(activity, layoutAdBanner);
    NotifyPagerAdapter notificationPagerAdapter =
        new NotifyPagerAdapter(this);
    viewPager.setAdapter(notificationPagerAdapter);
    // TabLayoutMediator.attach requires the ViewPager2 to have an adapter already, which is why
    // the adapter is set first.
    new TabLayoutMediator(tabLayout, viewPager,
        new ui.TabTitleStrategy(this)).attach();
    // Ask for notification access while this app is not an enabled notification listener
    Set<String> enabledListenerPackagesSet = NotificationManagerCompat.getEnabledListenerPackages(activity.getApplicationContext());
    // The check compares the enabled listener packages with this app's package name as a literal
    // string.
    if (!enabledListenerPackagesSet.contains("com.brinenex.phonebooster.zenrorel")) {
      // The confirm and cancel actions each get a NotificationCleanerClickListener bound to this
      // fragment, differing only in the second argument.
      DialogUtil.showConfirmDialog(activity,
          R.string.anti_spam_notifications,
          R.string.msg_notification_access,
          R.string.yes,
          R.string.cancel, new NotificationCleanerClickListener(this, 0),
          new NotificationCleanerClickListener(this, 1));
    }
  }
}
