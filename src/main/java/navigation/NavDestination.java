/*
 * Holds one graph node: its id, the fragment class that shows it, its label, its parent graph and
 * its default arguments. navigate merges those defaults with the caller's arguments.
 */
package navigation;

import android.os.Bundle;

/**
 * One destination of the navigation graph: its id, the fragment class that shows it, its label and the
 * default values of its arguments.
 */
public class NavDestination {
    public int id;
    public NavGraph parent;
    public CharSequence label;
    public String className;
    /**
     * Filled in while the graph is read, from argument elements. It is never handed out directly;
     * addInDefaultArgs always copies it.
     */
    public final Bundle defaultArguments = new Bundle();

    /** The destination found for a deep link, with the arguments taken from it. */
    public static class NavDestinationMatch {
        public final NavDestination destination;
        public final Bundle matchingArgs;

        public NavDestinationMatch(NavDestination destination, Bundle matchingArgs) {
            this.destination = destination;
            this.matchingArgs = matchingArgs;
        }
    }

    /** The default arguments, overridden by the given ones. */
    public Bundle addInDefaultArgs(Bundle args) {
        // The defaults are copied so that callers never change them. Caller values override
        // defaults: {count=1} with {count=5} gives count=5, and null args give the defaults alone.
        Bundle result = new Bundle(defaultArguments);
        if (args != null) result.putAll(args);
        return result;
    }
}
