package listeners;

import java.util.function.Consumer;

import logging.Logger2;

/**
 * The location settings check passed: location needs no change, so this only logs.
 */
public final class LocationSettingsListener implements Consumer<Object> {
    public static final LocationSettingsListener INSTANCE = new LocationSettingsListener();

    @Override
    public void accept(Object response) {
        Logger2.log("location settings satisfied");
    }
}
