/*
 * Looks the string up through the App instance, so the text follows the app's current resources;
 * RemoteViews only records it until the views are applied.
 */
package widget;

import android.widget.RemoteViews;

import com.brinenex.phonebooster.zenrorel.App;

/** Helpers for the views of a notification. */
public class RemoteViewHelper {

    /** Shows the string resource as the text of the view. */
    public static void setLabel(int stringRes, RemoteViews views, int viewId) {
        views.setTextViewText(viewId, App.getInstance().getString(stringRes));
    }
}
