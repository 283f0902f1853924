/*
 * Describes a service API as a name, a builder that makes its client and a key for that client.
 * Callers pass options whose type is tied to the API by the O parameter. NoOptions covers APIs
 * that take no options.
 */
package gmsapi;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.internal.c_2;

import gmsinternal.ConnectionCallback;
import gmsinternal.ConnectionFailureListener;

/**
 * Describes a service API: its name, how its client is built and the key that finds that client.
 */
public final class ApiSpec<O extends ApiSpec.Options> {
    public final String name;

    public final ClientBuilder clientBuilder;

    public final ClientKey<?> clientKey;

    /**
     * The generic C only ties the key's client type to Client at the call site, and the spec keeps
     * the key as a wildcard.
     */
    public <C extends Client> ApiSpec(String name, ClientBuilder clientBuilder, ClientKey<C> clientKey) {
        this.name = name;
        this.clientBuilder = clientBuilder;
        this.clientKey = clientKey;
    }

    /** Options a caller passes when it connects to an API. */
    public interface Options {
        /**
         * The private constructor below makes NONE the only NoOptions instance, so a caller can
         * use it for any API that takes no options.
         */
        NoOptions NONE = new NoOptions();

        /** For APIs that take no options. */
        final class NoOptions implements Options {
            private NoOptions() {
            }
        }
    }

    /** A connected client of a service. */
    public interface Client {
    }

    /** Builds the client of an API. */
    public abstract static class ClientBuilder {
        /**
         * Takes the context, looper, settings, options and the two connection listeners, and
         * returns a new client. The looper is passed along so the client can run its work on that
         * thread.
         */
        public abstract Client buildClient(Context context, Looper looper, c_2 settings, Object options,
                ConnectionCallback callback, ConnectionFailureListener failureListener);
    }

    /** Identifies the client of one API. */
    public static final class ClientKey<C extends Client> {
    }
}
