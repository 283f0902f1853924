/*
 * A Runnable that logs work.a under the tracker's tag and then passes the stored work to the
 * tracker's Scheduler; nothing happens until a caller runs it.
 */
package work;

import logging.Logger;

import r2.p_2;

public class StartWorkRunnable implements Runnable {
    public final DelayedWorkTracker tracker;
    public final p_2 work;

    public StartWorkRunnable(DelayedWorkTracker tracker, p_2 work) {
        this.tracker = tracker;
        this.work = work;
    }

    @Override
    public void run() {
        Logger.get().debug(DelayedWorkTracker.TAG, String.format("Scheduling work %s", work.a));
        tracker.scheduler.schedule(work);
    }
}
