/*
 * Runs when the location settings check passes. It writes one log line and ignores the response.
 */
package listeners;

import java.util.function.Consumer;

import logging.AppLog;

/**
 * The location settings check passed: location needs no change, so this only logs.
 */
public final class LocationSettingsListener implements Consumer<Object> {
    /**
     * Has no state, so one shared instance serves every caller.
     */
    public static final LocationSettingsListener INSTANCE = new LocationSettingsListener();

    @Override
    public void accept(Object response) {
        AppLog.log("location settings satisfied");
    }
}
