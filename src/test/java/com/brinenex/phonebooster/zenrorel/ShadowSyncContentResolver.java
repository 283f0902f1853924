/*
 * Stands in for the system content service's sync status listeners under Robolectric, so code that
 * registers them and switches master sync can run on the host. Each registration gets a fresh
 * handle object that keys two static maps: one holds the listener's mask, the other its callback.
 * A master sync change first updates the base shadow's flag. It then tells every listener whose
 * mask includes the settings bit. The maps live for the whole process, so the resetter has to
 * clear them between tests.
 */
package com.brinenex.phonebooster.zenrorel;

import android.content.ContentResolver;
import android.content.SyncStatusObserver;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;
import org.robolectric.shadows.ShadowContentResolver;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Host support: Robolectric has no content service, so ContentResolver's sync status listeners fail there.
 * This shadow keeps them and tells them when the master sync switch changes, as the system's content service
 * does. robolectric.properties registers it for every run.
 */
@Implements(ContentResolver.class)
public class ShadowSyncContentResolver extends ShadowContentResolver {
    /**
     * Both maps are keyed by the same identity-only handle, so registering one callback twice
     * gives two independent entries. LinkedHashMap keeps the order of registration, and listeners
     * are told in that order.
     */
    private static final Map<Object, Integer> masks = new LinkedHashMap<>();
    private static final Map<Object, SyncStatusObserver> observers = new LinkedHashMap<>();

    @Implementation
    protected static Object addStatusChangeListener(int mask, SyncStatusObserver callback) {
        // A new plain Object cannot equal any earlier handle, so removing one registration never
        // touches another.
        Object handle = new Object();
        masks.put(handle, mask);
        observers.put(handle, callback);
        return handle;
    }

    @Implementation
    protected static void removeStatusChangeListener(Object handle) {
        masks.remove(handle);
        observers.remove(handle);
    }

    @Implementation
    protected static void setMasterSyncAutomatically(boolean sync) {
        // The base flag is set before any listener runs, so a callback that reads
        // getMasterSyncAutomatically already sees the new value.
        ShadowContentResolver.setMasterSyncAutomatically(sync);
        // Looping over an array copy of the keys means a callback that adds a listener or removes
        // its own does not disturb the loop. Listeners are told on every call, even when the value
        // did not change.
        for (Object handle : observers.keySet().toArray()) {
            // Only the settings bit is tested: a listener registered with
            // SYNC_OBSERVER_TYPE_ACTIVE alone is skipped.
            if ((masks.get(handle) & ContentResolver.SYNC_OBSERVER_TYPE_SETTINGS) != 0) {
                observers.get(handle).onStatusChanged(ContentResolver.SYNC_OBSERVER_TYPE_SETTINGS);
            }
        }
    }

    @Resetter
    public static void reset() {
        masks.clear();
        observers.clear();
        // The base shadow's own state is cleared too, so no sync setting carries over into the
        // next test.
        ShadowContentResolver.reset();
    }
}
