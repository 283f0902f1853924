/*
 * Two-page ViewPager2 adapter that shows a NotifyAppListFragment at position 0 and a
 * NotifyDetailListFragment at every other position. Public fields hold the fragment last created
 * for each page.
 */
package app.zenrorel.view;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.brinenex.phonebooster.zenrorel.fragment.NotifyAppListFragment;
import com.brinenex.phonebooster.zenrorel.fragment.NotifyDetailListFragment;

public class NotifyPagerAdapter extends FragmentStateAdapter {

    public NotifyAppListFragment notifyAppListFragment;
    public NotifyDetailListFragment notifyDetailListFragment;

    public NotifyPagerAdapter(Fragment fragment) {
        super(fragment);
    }

    @Override
    public Fragment createFragment(int position) {
        if (position == 0) {
            // The pager asks again when it recreates a page, and each call needs a new instance;
            // the field keeps the one shown.
            notifyAppListFragment = new NotifyAppListFragment();
            return notifyAppListFragment;
        }

        // Replaced on every call, so code reading this field sees only the newest detail page.
        notifyDetailListFragment = new NotifyDetailListFragment();
        return notifyDetailListFragment;
    }

    @Override
    public int getItemCount() {
        return 2;
    }

    @Override
    public long getItemId(int position) {
        // Ids match positions, which gives the two pages the fixed ids 0 and 1.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

}
