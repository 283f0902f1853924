/*
 * Checks the LocationServiceClient that LocationServices.API's builder produces: z(1) must leave
 * its three listener maps empty, and o must hand back a local service object, wrap a remote binder
 * in LocationManagerServiceProxy, or return null for no binder.
 */
package app.location;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Binder;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.google.android.gms.common.internal.c_2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import gmsapi.ApiSpec;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class LocationServiceClientTest {

    /**
     * Builds the client through the API's own builder with the application, the main looper and
     * empty options, so the test exercises the same construction path.
     */
    private static LocationServiceClient client() {
        return (LocationServiceClient) LocationServices.API.clientBuilder.buildClient(
                RuntimeEnvironment.getApplication(), Looper.getMainLooper(), new c_2(),
                ApiSpec.Options.NONE, null, null);
    }

    @Test
    public void suspendClearsListenerMaps() {
        LocationServiceClient client = client();
        // Each map gets one entry, so their emptiness afterwards can be seen.
        client.locationListeners.put("l", 1);
        client.activityListeners.put("a", 2);
        client.geofenceListeners.put("g", 3);
        client.z(1);
        assertTrue(client.locationListeners.isEmpty());
        assertTrue(client.activityListeners.isEmpty());
        assertTrue(client.geofenceListeners.isEmpty());
    }

    @Test
    public void serviceInterfaceIsLocalOrProxy() {
        LocationServiceClient client = client();
        Binder local = new Binder();
        // A lambda that returns the local binder serves as the in-process service.
        LocationManagerService service = () -> local;
        // Attaching it under the descriptor string from w() lets the binder find it locally, so o
        // must return that same object.
        local.attachInterface(service, client.w());
        assertSame(service, client.o(local));

        // A bare binder has no local interface attached, so o has to wrap it in a proxy that
        // returns this binder from asBinder.
        Binder remote = new Binder();
        assertTrue(client.o(remote) instanceof LocationManagerServiceProxy);
        assertSame(remote, client.o(remote).asBinder());
        assertNull(client.o(null));
    }
}
