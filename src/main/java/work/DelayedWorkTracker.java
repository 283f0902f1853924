/*
 * Holds a Scheduler, the r_2 passed in as alarms, and a map of pending Runnables keyed by string;
 * StartWorkRunnable reads its scheduler and TAG.
 */
package work;

import logging.Logger;

import j.r_2;

import java.util.HashMap;
import java.util.Map;

public class DelayedWorkTracker {
    public static final String TAG = Logger.tag("DelayedWorkTracker");
    public final Scheduler scheduler;
    public final r_2 alarms;
    public final Map<String, Runnable> pendingRunnables = new HashMap();

    public DelayedWorkTracker(Scheduler scheduler, r_2 alarms) {
        this.scheduler = scheduler;
        this.alarms = alarms;
    }
}
