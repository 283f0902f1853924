/*
 * Wraps a DrawerLayout so that Up handling can open it through open(), which passes the call
 * straight to the drawer.
 */
package openable;

import androidx.drawerlayout.widget.DrawerLayout;

/**
 * The layout that Up opens on a top-level destination: the drawer.
 */
public class OpenableLayout {
    public final DrawerLayout drawerLayout;

    public OpenableLayout(DrawerLayout drawerLayout) {
        this.drawerLayout = drawerLayout;
    }

    public void open() {
        drawerLayout.open();
    }
}
