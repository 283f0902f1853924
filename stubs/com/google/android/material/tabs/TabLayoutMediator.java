/* Stand-in for com.google.android.material.tabs.TabLayoutMediator (Material Components, served only as an
 * AAR): attach() fills the TabLayout with one tab per page of the ViewPager2's adapter, titled by the
 * TabConfigurationStrategy, and keeps the two in step: selecting a tab shows its page, and a page change
 * (swipe or setCurrentItem) selects its tab. c_2 is its obfuscated name (c_2 extends it; a() is attach()). */
package com.google.android.material.tabs;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

public class TabLayoutMediator {

    public interface TabConfigurationStrategy {
        void onConfigureTab(TabLayout.Tab tab, int position);
    }

    final TabLayout tabLayout;
    final ViewPager2 viewPager;
    final TabConfigurationStrategy tabConfigurationStrategy;

    public TabLayoutMediator(TabLayout tabLayout, ViewPager2 viewPager, TabConfigurationStrategy tabConfigurationStrategy) {
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
        this.tabConfigurationStrategy = tabConfigurationStrategy;
    }

    /**
     * The tabs are built only once: later adapter changes don't rebuild them, whereas the library
     * watches the adapter by default. A second attach() is also not rejected here, as it is in the
     * library, and would register the callbacks again.
     */
    public void attach() {
        RecyclerView.Adapter adapter = viewPager.getAdapter();
        if (adapter == null) {
            throw new IllegalStateException("TabLayoutMediator attached before ViewPager2 has an adapter");
        }
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                TabLayout.Tab tab = tabLayout.getTabAt(position);
                if (tab != null && !tab.isSelected()) tabLayout.selectTab(tab);
            }
        });
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition(), true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        tabLayout.removeAllTabs();
        for (int position = 0; position < adapter.getItemCount(); position++) {
            TabLayout.Tab tab = tabLayout.newTab();
            tabConfigurationStrategy.onConfigureTab(tab, position);
            tabLayout.addTab(tab, position == viewPager.getCurrentItem());
        }
    }
}
