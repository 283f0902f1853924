/*
 * Client for the location service bound through the base class. It supplies the service descriptor
 * and start action and the feature list, and it turns the bound IBinder into a
 * LocationManagerService. It also keeps three listener maps, which z(int) empties.
 */
package app.location;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import collection.ArrayMap;
import gmscommon.ApiFeature;
import gmsinternal.ConnectionCallback;
import gmsinternal.ConnectionFailureListener;
import gmslocation.LocationFeatures;

public final class LocationServiceClient extends com.google.android.gms.common.internal.e_2 {

    public LocationServiceClient(Context context, Looper looper, com.google.android.gms.common.internal.c_2 settings,
            ConnectionCallback callback, ConnectionFailureListener failureListener) {
        super(context, looper, 23, settings, callback, failureListener);
    }

    @Override
    public final ApiFeature[] r() {
        return LocationFeatures.ALL;
    }

    /**
     * Each map is cleared under a lock on that map, so clearing one does not hold the locks of the
     * others.
     */
    @Override
    public final void z(int i) {
        synchronized (locationListeners) {
            locationListeners.clear();
        }
        synchronized (activityListeners) {
            activityListeners.clear();
        }
        synchronized (geofenceListeners) {
            geofenceListeners.clear();
        }
    }

    public final ArrayMap locationListeners = new ArrayMap<>();

    public final ArrayMap activityListeners = new ArrayMap<>();

    public final ArrayMap geofenceListeners = new ArrayMap<>();

    @Override
    public final int g() {
        return 11717000;
    }

    @Override
    public final String w() {
        // This descriptor must match the one queried in o(IBinder), or a service object in the
        // same process would never be recognised.
        return "com.google.android.gms.location.internal.IGoogleLocationManagerService";
    }

    @Override
    public final String x() {
        return "com.google.android.location.internal.GoogleLocationManagerService.START";
    }

    @Override
    public final boolean A() {
        return true;
    }

    @Override
    public final IInterface o(IBinder iBinder) {
        LocationManagerService service;
        // A null binder gives a null service. A binder that already holds a LocationManagerService
        // in this process is used directly, and any other binder gets a proxy.
        if (iBinder == null) {
            service = null;
        } else {
            IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.location.internal.IGoogleLocationManagerService");
            if (queryLocalInterface instanceof LocationManagerService) {
                service = (LocationManagerService) queryLocalInterface;
            } else {
                service = new LocationManagerServiceProxy(iBinder);
            }
        }
        return service;
    }
}
