/* Stand-in for Google Play services' obfuscated com.google.android.gms.common.internal.e_2, the base
 * of a client that binds to a Play services service. Play services are not rebuilt: this base keeps
 * what its client is built with and never binds, so nothing is connected. The abstract members are
 * the ones the project's client fills in. */
package com.google.android.gms.common.internal;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import gmsapi.ApiSpec;
import gmscommon.ApiFeature;
import gmsinternal.ConnectionCallback;
import gmsinternal.ConnectionFailureListener;

public abstract class e_2 implements ApiSpec.Client {
    public final Context context;
    public final Looper looper;
    public final int serviceId;
    public final c_2 settings;
    public final ConnectionCallback callback;
    public final ConnectionFailureListener failureListener;

    /**
     * Only stores its arguments and never connects, so callback and failureListener are never
     * called.
     */
    public e_2(Context context, Looper looper, int serviceId, c_2 settings, ConnectionCallback callback,
            ConnectionFailureListener failureListener) {
        this.context = context;
        this.looper = looper;
        this.serviceId = serviceId;
        this.settings = settings;
        this.callback = callback;
        this.failureListener = failureListener;
    }

    /** Features the client offers. */
    public abstract ApiFeature[] r();

    /** The connection was suspended for the given reason. */
    public abstract void z(int cause);

    /** Lowest service version the client works with. */
    public abstract int g();

    /** Descriptor of the service's binder interface. */
    public abstract String w();

    /** Intent action that starts the service. */
    public abstract String x();

    public abstract boolean A();

    /** Turns the service's binder into its interface. */
    public abstract IInterface o(IBinder binder);
}
