/*
 * TabLayoutMediator calls onConfigureTab once for each page position, and the title is read from
 * fragment.tabTitles at that position.
 */
package ui;

import com.brinenex.phonebooster.zenrorel.fragment.NotificationCleanerFragment;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

/**
 * Titles the notification cleaner's tabs with the fragment's tab titles, by position.
 */
public class TabTitleStrategy implements TabLayoutMediator.TabConfigurationStrategy {
    public final NotificationCleanerFragment fragment;

    public TabTitleStrategy(NotificationCleanerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onConfigureTab(TabLayout.Tab tab, int position) {
        // tabTitles needs an entry for every page, or this throws ArrayIndexOutOfBoundsException;
        // the array is read on each call, so its current contents are used.
        tab.setText(fragment.tabTitles[position]);
    }
}
