/*
 * Forwards elevation, up-button and title calls to one platform ActionBar, with no logic of its
 * own.
 */
package compat;

import android.app.ActionBar;

/**
 * The action bar calls the activity makes, on the platform action bar that the toolbar provides.
 */
public class ActionBarHelper {
    /**
     * Each method calls this bar directly, so it must be non-null for any call to succeed.
     */
    public final ActionBar actionBar;

    public ActionBarHelper(ActionBar actionBar) {
        this.actionBar = actionBar;
    }

    public void setElevation(float elevation) {
        actionBar.setElevation(elevation);
    }

    public void setDisplayHomeAsUpEnabled(boolean showHomeAsUp) {
        actionBar.setDisplayHomeAsUpEnabled(showHomeAsUp);
    }

    public void setTitle(CharSequence title) {
        actionBar.setTitle(title);
    }
}
