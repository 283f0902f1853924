/*
 * Holds the static API descriptor for location services, pairing the name "LocationServices.API"
 * with a LocationClientFactory and a new client key.
 */
package app.location;

import gmsapi.ApiConnection;
import gmsapi.ApiSpec;

public final class LocationServices extends ApiConnection {
    public static final ApiSpec API;

    protected LocationServices() {
        super(null, null, null, null, null);
    }

    static {
        final ApiSpec.ClientKey clientKey = new ApiSpec.ClientKey<>();
        API = new ApiSpec<>("LocationServices.API", new LocationClientFactory(), clientKey);
    }
}
