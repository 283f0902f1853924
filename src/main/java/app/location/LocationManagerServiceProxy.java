/*
 * Wraps a remote IBinder as a LocationManagerService; asBinder returns that binder, and the proxy
 * holds no other state.
 */
package app.location;

import android.os.IBinder;

/**
 * Reaches a location service that lives in another process through its binder.
 */
public final class LocationManagerServiceProxy implements LocationManagerService {
    public final IBinder remote;

    public LocationManagerServiceProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }
}
