/* Stand-in for com.google.android.gms.location.LocationSettingsRequest (Google Play services location): the
 * settings a location check asks for. */
package com.google.android.gms.location;

public final class LocationSettingsRequest {
    private LocationSettingsRequest() {
    }

    public static final class Builder {
        public LocationSettingsRequest build() {
            return new LocationSettingsRequest();
        }
    }
}
