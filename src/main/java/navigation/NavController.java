/*
 * Builds a fragment from the destination's class name on every navigate, swaps it into the host
 * container, and records each destination on the back stack with its arguments. setGraph must come
 * first, because it opens the start destination and every later call goes through getGraph. Each
 * push or pop goes through changed(), which turns the back-press callback on or off and notifies
 * listeners.
 */
package navigation;

import android.app.Activity;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.q_2;

import java.util.ArrayList;
import java.util.List;

import e.f_2;

/**
 * Shows the graph's destinations as fragments in the host container, keeps the back stack, and tells
 * its listeners each time the current destination changes.
 */
public class NavController {
    public interface OnDestinationChangedListener {
        void onDestinationChanged(NavController controller, NavDestination destination, Bundle arguments);
    }

    public final Activity activity;
    public NavGraph rootGraph;
    public boolean deepLinkHandled;
    /**
     * backStack and backStackArgs are parallel lists: entries at the same index belong together,
     * and every push and pop changes both lists.
     */
    public final List<NavDestination> backStack = new ArrayList<>();
    public final List<Bundle> backStackArgs = new ArrayList<>();
    private final List<OnDestinationChangedListener> listeners = new ArrayList<>();
    private final q_2 fragmentManager;
    private final int containerId;
    /**
     * Starts disabled, and changed() turns it on only while more than one destination is stacked.
     * Back presses then pop destinations instead of leaving the activity.
     */
    private final f_2 backCallback = new f_2(false) {
        @Override
        public void a() {
            popBackStack();
        }
    };

    public NavController(Activity activity, q_2 fragmentManager, int containerId) {
        this.activity = activity;
        this.fragmentManager = fragmentManager;
        this.containerId = containerId;
        // The callback is registered only with FragmentActivity hosts; other activities keep their
        // default back behavior.
        if (activity instanceof androidx.fragment.app.FragmentActivity) {
            ((androidx.fragment.app.FragmentActivity) activity).getOnBackPressedDispatcher().addCallback(backCallback);
        }
    }

    public NavGraph getGraph() {
        if (rootGraph == null) throw new IllegalStateException("You must call setGraph() before calling getGraph()");
        return rootGraph;
    }

    /** Sets the graph and shows its start destination. */
    public void setGraph(NavGraph graph) {
        rootGraph = graph;
        NavDestination start = NavGraph.findStartDestination(graph);
        // The first navigate runs with an empty back stack, so the start destination's fragment
        // replaces the container without a back-stack entry.
        navigate(start.id, null, null);
    }

    public NavDestination findDestination(NavGraph graph, int destinationId) {
        // The graph's own id stands for the graph itself, and navigate then resolves that to its
        // start destination.
        if (graph.id == destinationId) return graph;
        return graph.findNode(destinationId);
    }

    public NavDestination getCurrentDestination() {
        return backStack.isEmpty() ? null : backStack.get(backStack.size() - 1);
    }

    public int getDestinationCountOnBackStack() {
        return backStack.size();
    }

    public void addOnDestinationChangedListener(OnDestinationChangedListener listener) {
        listeners.add(listener);
        if (!backStack.isEmpty()) {
            // A new listener is told the current destination and its arguments straight away, as
            // long as something is already shown.
            listener.onDestinationChanged(this, getCurrentDestination(), backStackArgs.get(backStackArgs.size() - 1));
        }
    }

    public void removeOnDestinationChangedListener(OnDestinationChangedListener listener) {
        listeners.remove(listener);
    }

    /** Shows the destination with the given id and puts it on the back stack. */
    public void navigate(int destinationId, Bundle args, Object navOptions) {
        // getGraph throws before setGraph, so navigate cannot run first.
        NavDestination destination = findDestination(getGraph(), destinationId);
        if (destination == null) {
            throw new IllegalArgumentException("Navigation action/destination "
                    + activity.getResources().getResourceName(destinationId) + " cannot be found from the current destination "
                    + getCurrentDestination());
        }
        // Navigating to a nested graph shows the start destination it leads to, and that
        // destination is what gets recorded on the stack.
        if (destination instanceof NavGraph) destination = NavGraph.findStartDestination((NavGraph) destination);
        // Defaults are merged here, so the fragment and the listeners both see the same argument
        // bundle.
        Bundle arguments = destination.addInDefaultArgs(args);
        Fragment fragment;
        try {
            // The class named in the graph needs a public no-argument constructor; otherwise the
            // reflective error is wrapped in an IllegalStateException.
            fragment = (Fragment) Class.forName(destination.className).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create the fragment of " + destination.className, e);
        }
        fragment.setArguments(arguments);
        // The third argument is false only for the very first destination, and the container is
        // replaced before the destination is pushed.
        fragmentManager.replace(containerId, fragment, !backStack.isEmpty());
        backStack.add(destination);
        backStackArgs.add(arguments);
        changed();
    }

    /** Leaves the current destination for the one before it; false when there is none. */
    public boolean popBackStack() {
        // The last destination always stays: with one destination or none, nothing is popped and
        // false is returned.
        if (backStack.size() <= 1) return false;
        backStack.remove(backStack.size() - 1);
        backStackArgs.remove(backStackArgs.size() - 1);
        fragmentManager.popBackStack();
        changed();
        return true;
    }

    private void changed() {
        backCallback.setEnabled(backStack.size() > 1);
        NavDestination current = getCurrentDestination();
        // Both callers have just pushed or left at least one entry, so the list is never empty at
        // this point.
        Bundle args = backStackArgs.get(backStackArgs.size() - 1);
        // The listeners are copied first, so a listener may add or remove listeners while it is
        // being notified.
        for (OnDestinationChangedListener listener : new ArrayList<>(listeners)) {
            listener.onDestinationChanged(this, current, args);
        }
    }
}
