package app.location;

import android.os.IInterface;

/**
 * The location service's interface. Its binder descriptor is LocationServiceClient.w().
 */
public interface LocationManagerService extends IInterface {
}
