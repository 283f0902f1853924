/*
 * Declares one method that takes the work to run; each implementation chooses when it runs.
 */
package work;

import r2.p_2;

/**
 * Runs work when its time comes.
 */
public interface Scheduler {
    void schedule(p_2 work);
}
