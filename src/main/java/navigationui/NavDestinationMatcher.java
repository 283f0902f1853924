/*
 * Tests whether a destination belongs to a set by walking its parent chain, from the destination
 * up through the graphs that enclose it.
 */
package navigationui;

import java.util.Set;

import navigation.NavDestination;

/**
 * Whether a destination, or one of the graphs that hold it, is among the given ids.
 */
public final class NavDestinationMatcher {
    private NavDestinationMatcher() {
    }

    public static boolean matchDestinations(NavDestination destination, Set<Integer> destinationIds) {
        // Example: with the set {graphId}, any destination nested in that graph matches; a null
        // destination gives false without looping.
        for (NavDestination current = destination; current != null; current = current.parent) {
            if (destinationIds.contains(current.id)) return true;
        }
        return false;
    }
}
