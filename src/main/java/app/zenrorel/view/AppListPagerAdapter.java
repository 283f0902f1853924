/*
 * Two-page ViewPager2 adapter: page 0 shows an AppListFragment and page 1 an ApkListFragment, each
 * created on first request and kept in a public field.
 */
package app.zenrorel.view;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.brinenex.phonebooster.zenrorel.fragment.ApkListFragment;
import com.brinenex.phonebooster.zenrorel.fragment.AppListFragment;

public class AppListPagerAdapter extends FragmentStateAdapter {

    public AppListFragment appListFragment;
    public ApkListFragment apkListFragment;

    public AppListPagerAdapter(Fragment fragment) {
        super(fragment);
    }

    @Override
    public Fragment createFragment(int position) {
        // Later calls return the stored instance, so the field always refers to the fragment
        // handed out; any position other than 0 falls through to the APK page.
        if (position == 0) {
            if (appListFragment == null) {
                appListFragment = new AppListFragment();
            }
            return appListFragment;
        }

        if (apkListFragment == null) {
            apkListFragment = new ApkListFragment();
        }
        return apkListFragment;
    }

    @Override
    public int getItemCount() {
        return 2;
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so pages 0 and 1 keep the same ids while the count stays fixed.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

}
