/*
 * Activity-bound connection to LocationServices.API, passing the activity as both of the first two
 * arguments, with no options and default settings.
 */
package app.location;

import android.app.Activity;

import gmsapi.ApiConnection;
import gmsapi.ApiSpec;
import gmslocation.LocationProvider;

public final class LocationClient extends ApiConnection implements LocationProvider {

    public LocationClient(Activity activity) {
        super(activity, activity, LocationServices.API, ApiSpec.Options.NONE, ApiConnection.Settings.DEFAULT);
    }
}
