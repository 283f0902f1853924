/*
 * Handles a drawer menu tap by navigating to the destination whose id equals the item id, then
 * closes the DrawerLayout that holds the navigation view.
 */
package navigationui;

import android.view.MenuItem;
import android.view.ViewParent;

import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;

import navigation.NavController;

/**
 * Opens the destination of the tapped drawer item and closes the drawer.
 */
public class NavigationItemListener implements NavigationView.OnNavigationItemSelectedListener {
    public final NavController navController;
    public final NavigationView navigationView;

    public NavigationItemListener(NavController navController, NavigationView navigationView) {
        this.navController = navController;
        this.navigationView = navigationView;
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // If the id is not in the graph, this returns false, so the item is not reported as
        // selected and no navigation happens.
        if (navController.findDestination(navController.getGraph(), item.getItemId()) == null) return false;
        navController.navigate(item.getItemId(), null, null);
        ViewParent parent = navigationView.getParent();
        // Only a DrawerLayout that is the direct parent is handled; a drawer nested deeper stays
        // as it is.
        if (parent instanceof DrawerLayout) ((DrawerLayout) parent).d(false);
        return true;
    }
}
