/*
 * Reacts to destination changes by updating the activity title and the framework ActionBar. The
 * destination's label becomes the title, and the home indicator switches between the menu icon and
 * the Up arrow. The menu icon shows only when a drawer is set and the destination, or a graph that
 * holds it, is top-level.
 */
package navigationui;

import android.app.ActionBar;
import android.app.Activity;
import android.os.Bundle;

import com.brinenex.phonebooster.zenrorel.R;

import navigation.NavController;
import navigation.NavDestination;

/**
 * Keeps the activity's and its toolbar's title on the current destination's label, and its home icon on
 * the drawer icon on a top-level destination with a drawer, elsewhere on the Up arrow.
 */
public class ToolbarNavListener implements NavController.OnDestinationChangedListener {
    public final Activity activity;
    public final AppBarConfiguration configuration;

    public ToolbarNavListener(Activity activity, AppBarConfiguration configuration) {
        this.activity = activity;
        this.configuration = configuration;
    }

    @Override
    public void onDestinationChanged(NavController controller, NavDestination destination, Bundle arguments) {
        ActionBar actionBar = activity.getActionBar();
        // A destination without a label keeps whatever title was shown before.
        if (destination.label != null) {
            activity.setTitle(destination.label);
            if (actionBar != null) actionBar.setTitle(destination.label);
        }
        // Without an action bar, only the activity title changes.
        if (actionBar != null) {
            // Example: on a top-level destination with no drawer set, openableLayout is null, so
            // the Up arrow still shows.
            boolean drawerIcon = configuration.openableLayout != null
                    && NavDestinationMatcher.matchDestinations(destination, configuration.topLevelDestinations);
            // 0 puts back the theme's Up arrow and its description.
            actionBar.setHomeAsUpIndicator(drawerIcon ? R.drawable.ic_menu : 0);
            actionBar.setHomeActionContentDescription(drawerIcon ? R.string.nav_app_bar_open_drawer_description : 0);
        }
    }
}
