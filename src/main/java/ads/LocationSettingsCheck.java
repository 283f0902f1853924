/*
 * Gathers, for one activity, the location manager, a settings client and an empty location
 * settings request, all made at construction. As a Consumer it takes any failure object and
 * answers by opening the system location source settings screen.
 */
package ads;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;

import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.SettingsClient;

import java.util.function.Consumer;

/**
 * Holds what a location settings check needs. When the check fails, it sends the user to the
 * system's location settings to switch location on.
 */
public final class LocationSettingsCheck implements Consumer<Object> {
    public final Activity activity;
    public final LocationManager locationManager;
    public final SettingsClient settingsClient;
    public final LocationSettingsRequest settingsRequest;

    public LocationSettingsCheck(Activity activity) {
        this.activity = activity;
        locationManager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        settingsClient = new SettingsClient(activity);
        settingsRequest = new LocationSettingsRequest.Builder().build();
    }

    @Override
    public void accept(Object failure) {
        // The failure argument is not examined: every failure opens the same settings screen, so
        // the activity must be able to start activities when this runs.
        activity.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
    }
}
