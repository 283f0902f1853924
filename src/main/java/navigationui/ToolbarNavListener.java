package navigationui;

import android.app.Activity;
import android.os.Bundle;

import navigation.NavController;
import navigation.NavDestination;

/**
 * Keeps the activity's and its toolbar's title on the current destination's label.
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
        if (destination.label != null) {
            activity.setTitle(destination.label);
            if (activity.getActionBar() != null) activity.getActionBar().setTitle(destination.label);
        }
    }
}
