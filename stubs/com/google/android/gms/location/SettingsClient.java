/* Stand-in for com.google.android.gms.location.SettingsClient (Google Play services location), a service that
 * is not rebuilt: with no Play services on the device, every location settings check fails. */
package com.google.android.gms.location;

import android.content.Context;

import com.google.android.gms.tasks.Task;

public class SettingsClient {
    public SettingsClient(Context context) {
    }

    public Task<Void> checkLocationSettings(LocationSettingsRequest request) {
        // The task has already failed, so a failure listener runs as soon as it is added.
        return new Task<>(null, new Exception("Google Play services is not available"));
    }
}
