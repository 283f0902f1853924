/* Stand-in for com.google.android.material.tabs.c_2, the obfuscated name of TabLayoutMediator (Material
 * Components): the same class under that name, with a() for attach(). */
package com.google.android.material.tabs;

import androidx.viewpager2.widget.ViewPager2;

public class c_2 extends TabLayoutMediator {

    public c_2(TabLayout tabLayout, ViewPager2 viewPager, TabConfigurationStrategy tabConfigurationStrategy) {
        super(tabLayout, viewPager, tabConfigurationStrategy);
    }

    /** attach */
    public void a() {
        attach();
    }
}
