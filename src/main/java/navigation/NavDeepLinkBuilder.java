/*
 * Builds an intent that relaunches the controller's activity class in a fresh task and carries the
 * chosen destination ids and arguments as extras. Callers add to the destinations list, can check
 * it against the graph, and then take the task stack.
 */
package navigation;

import android.app.Activity;
import android.app.TaskStackBuilder;
import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the intent that restarts the activity on a chosen list of destinations, as a new task.
 */
public class NavDeepLinkBuilder {
    /** One destination of the deep link and its arguments. */
    public static class NavDeepLinkArgument {
        public final int destinationId;
        public final Bundle arguments;

        public NavDeepLinkArgument(int destinationId, Bundle arguments) {
            this.destinationId = destinationId;
            this.arguments = arguments;
        }
    }

    /**
     * The order of this list becomes the order of the ids and arguments in the extras.
     */
    public final List<NavDeepLinkArgument> destinations = new ArrayList<>();
    public final NavGraph graph;
    public final Intent intent;
    private final Activity activity;

    public NavDeepLinkBuilder(NavController navController) {
        this.activity = navController.activity;
        this.graph = navController.getGraph();
        this.intent = new Intent(activity, activity.getClass());
        // Together, these flags make the launched activity start a new task and clear any activity
        // left in it.
        this.intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
    }

    /** Fails when a destination is not in the graph. */
    public void verifyAllDestinations() {
        for (NavDeepLinkArgument destination : destinations) {
            // The graph's own id is accepted as well. createTaskStackBuilder does not check ids,
            // so a bad id only fails here.
            if (graph.findNode(destination.destinationId) == null && graph.id != destination.destinationId) {
                throw new IllegalArgumentException("Navigation destination "
                        + activity.getResources().getResourceName(destination.destinationId)
                        + " cannot be found in the navigation graph " + graph);
            }
        }
    }

    public TaskStackBuilder createTaskStackBuilder() {
        int[] ids = new int[destinations.size()];
        ArrayList<Bundle> args = new ArrayList<>();
        // The ids and arguments share indexes. For example, entries (A, b1) and (B, null) give ids
        // {A, B} and args [b1, null].
        for (int i = 0; i < ids.length; i++) {
            ids[i] = destinations.get(i).destinationId;
            args.add(destinations.get(i).arguments);
        }
        // The extras are written into the shared intent, so each call replaces those of the call
        // before.
        intent.putExtra("android-support-nav:controller:deepLinkIds", ids);
        intent.putParcelableArrayListExtra("android-support-nav:controller:deepLinkArgs", args);
        // The task stack also gets the parent activities the manifest declares for this activity,
        // placed before the intent.
        return TaskStackBuilder.create(activity).addNextIntentWithParentStack(intent);
    }
}
