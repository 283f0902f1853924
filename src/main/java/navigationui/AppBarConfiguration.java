/*
 * Holds the settings that decide Up behaviour: the ids of the top-level destinations, the drawer
 * wrapped as an OpenableLayout, and a fallback listener for when Up has nowhere to go.
 */
package navigationui;

import androidx.drawerlayout.widget.DrawerLayout;

import java.util.Set;

import openable.OpenableLayout;

/**
 * The top-level destinations, where Up opens the drawer instead of going up, and the drawer itself.
 */
public class AppBarConfiguration {
    /** Called when Up finds nothing to go up to. */
    public interface OnNavigateUpListener {
        boolean onNavigateUp();
    }

    /**
     * These ids are matched with NavDestinationMatcher, so a graph id counts for every destination
     * inside that graph.
     */
    public final Set<Integer> topLevelDestinations;
    public final OpenableLayout openableLayout;
    public final OnNavigateUpListener fallbackOnNavigateUpListener;

    public AppBarConfiguration(Set<Integer> topLevelDestinations, DrawerLayout drawerLayout,
                               OnNavigateUpListener fallbackOnNavigateUpListener, Object unused) {
        this.topLevelDestinations = topLevelDestinations;
        // With no drawer, openableLayout stays null, and ToolbarNavListener then shows the Up
        // arrow on every destination.
        this.openableLayout = drawerLayout == null ? null : new OpenableLayout(drawerLayout);
        this.fallbackOnNavigateUpListener = fallbackOnNavigateUpListener;
    }
}
