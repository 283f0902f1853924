/*
 * Hosts a two-tab pager of app lists. E fills the tab titles from string resources, H inflates the
 * layout and binds it with ButterKnife, and V loads a banner ad into layoutAdBanner. V then
 * attaches an AppListPagerAdapter to the ViewPager2 and passes the TabLayout, the pager and a
 * title callback to c_2. J calls a on the activity's ad view, when there is one, before the base J
 * releases the bindings.
 */
package com.brinenex.phonebooster.zenrorel.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewpager2.widget.ViewPager2;

import app.zenrorel.view.AppListPagerAdapter;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.brinenex.phonebooster.zenrorel.R;
import com.google.android.gms.ads.d_2;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.c_2;

@SuppressLint("NonConstantResourceId")
public class AppManagerFragment extends BaseFragment {

    /**
     * Filled in E, so the titles are in place before V's tab callback reads them; a tab position
     * above 1 would throw ArrayIndexOutOfBoundsException.
     */
    public final String[] mTabTitles = {"", ""};

    @BindView(R.id.viewPager)
    public ViewPager2 viewPager;

    @BindView(R.id.tabLayout)
    public TabLayout tabLayout;

    @BindView(R.id.layoutAdBanner)
    public LinearLayout layoutAdBanner;

    @Override
    public void E(Context context) {
        super.E(context);
        mTabTitles[0] = activity.getString(R.string.apps);
        mTabTitles[1] = activity.getString(R.string.apk_files);
    }

    @Override
    public View H(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_app_manager, container, false);
        // BaseFragment's J calls unbind on this unbinder, so it must be assigned here before J can
        // run.
        unbinder = ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public void J() {
        d_2 adView = activity.adManager.adView;
        if (adView != null) {
            adView.a();
        }
        super.J();
    }

    @Override
    public void O(Menu menu) {
        // With no ids passed, setMenuItemsVisible hides every item of the menu.
        setMenuItemsVisible(menu);
    }

    @Override
    public void V(View view, Bundle savedInstanceState) {
        activity.adManager.loadBannerAd(activity, layoutAdBanner);

        AppListPagerAdapter pagerAdapter = new AppListPagerAdapter(this);
        viewPager.setAdapter(pagerAdapter);
        // The callback labels the tab at position 0 with the apps string and the tab at position 1
        // with the APK files string.
        new c_2(tabLayout, viewPager, (tab, position) -> tab.setText(mTabTitles[position])).a();
    }
}
