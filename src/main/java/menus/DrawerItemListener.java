/*
 * Handles a tap in the navigation drawer: it opens the chosen screen on the main activity and
 * returns true.
 */
package menus;

import android.view.MenuItem;

import com.brinenex.phonebooster.zenrorel.MainActivity;
import com.google.android.material.navigation.NavigationView;

/**
 * Opens the screen of the tapped drawer item and closes the drawer.
 */
public class DrawerItemListener implements NavigationView.OnNavigationItemSelectedListener {
    public final MainActivity activity;

    public DrawerItemListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // The menu item id serves directly as the id of the destination to open.
        activity.navigateTo(item.getItemId());
        activity.drawer.d(false);
        // Returning true tells NavigationView to show the tapped item as selected.
        return true;
    }
}
