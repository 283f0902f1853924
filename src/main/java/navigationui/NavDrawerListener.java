/*
 * Keeps a NavigationView's checked items in step with navigation: on each destination change,
 * every menu item whose id is the new destination, or one of its graphs, gets checked. The drawer
 * view is held only weakly, so once it has been collected the listener unregisters itself from the
 * controller on the next change.
 */
package navigationui;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.google.android.material.navigation.NavigationView;

import java.lang.ref.WeakReference;
import java.util.Collections;

import navigation.NavController;
import navigation.NavDestination;

/**
 * Checks the drawer item of the current destination; it stops listening once the drawer view is gone.
 */
public class NavDrawerListener implements NavController.OnDestinationChangedListener {
    public final WeakReference<View> viewReference;
    public final NavController navController;

    public NavDrawerListener(WeakReference<View> viewReference, NavController navController) {
        this.viewReference = viewReference;
        this.navController = navController;
    }

    @Override
    public void onDestinationChanged(NavController controller, NavDestination destination, Bundle arguments) {
        // The reference must hold a NavigationView; any other kind of view fails this cast.
        NavigationView view = (NavigationView) viewReference.get();
        if (view == null) {
            // Once it has unregistered, the controller stops calling a listener that can no longer
            // update anything.
            navController.removeOnDestinationChangedListener(this);
            return;
        }
        Menu menu = view.getMenu();
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            // Items that do not match are left as they are, and more than one item can match.
            if (NavDestinationMatcher.matchDestinations(destination, Collections.singleton(item.getItemId())))
                item.setChecked(true);
        }
    }
}
