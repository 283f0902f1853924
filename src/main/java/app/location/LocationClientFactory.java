/*
 * Client builder used by LocationServices.API; it turns the connection's context, looper, settings
 * and callbacks into a LocationServiceClient.
 */
package app.location;

import android.content.Context;
import android.os.Looper;

import gmsapi.ApiSpec;
import gmsinternal.ConnectionCallback;
import gmsinternal.ConnectionFailureListener;

/**
 * Создаём клиент для работы с данными о местоположении пользователя
 */
public final class LocationClientFactory extends ApiSpec.ClientBuilder {
    @Override
    public final ApiSpec.Client buildClient(Context context, Looper looper, com.google.android.gms.common.internal.c_2 settings,
            Object obj, ConnectionCallback callback, ConnectionFailureListener failureListener) {
        // The cast rejects any options object other than NoOptions with ClassCastException;
        // nothing from it reaches the client.
        ApiSpec.Options.NoOptions options = (ApiSpec.Options.NoOptions) obj;

        return new LocationServiceClient(
                context,
                looper,
                settings,
                callback,
                failureListener);
    }
}
