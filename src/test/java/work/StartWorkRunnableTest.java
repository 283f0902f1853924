/*
 * Checks that running a StartWorkRunnable hands its work item, as the same instance and exactly
 * once, to the scheduling callback its DelayedWorkTracker was built with.
 */
package work;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import r2.p_2;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class StartWorkRunnableTest {

    @Test
    public void runHandsWorkToScheduler() {
        List<p_2> scheduled = new ArrayList<>();
        // The first argument receives each scheduled item, so here every item lands in the list;
        // the second is left null.
        DelayedWorkTracker tracker = new DelayedWorkTracker(scheduled::add, null);
        p_2 work = new p_2("work-1");
        new StartWorkRunnable(tracker, work).run();
        assertEquals(1, scheduled.size());
        assertSame(work, scheduled.get(0));
    }
}
