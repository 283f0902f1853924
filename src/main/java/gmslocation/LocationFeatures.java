/*
 * Lists the features of the location client, each at version 1, in one shared array.
 */
package gmslocation;

import gmscommon.ApiFeature;

/**
 * Features the location client offers: location updates, activity and geofence listeners.
 */
public final class LocationFeatures {
    /**
     * Callers share this array, so changing an element changes it for everyone.
     */
    public static final ApiFeature[] ALL = {
            new ApiFeature("location_updates", 1),
            new ApiFeature("activity_recognition", 1),
            new ApiFeature("geofencing", 1),
    };

    /**
     * The private constructor keeps the class from being instantiated; only ALL is used.
     */
    private LocationFeatures() {
    }
}
