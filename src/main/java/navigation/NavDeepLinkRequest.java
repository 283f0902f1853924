/*
 * Copies the data uri, the action and the MIME type of an intent so that they can be matched
 * against deep links.
 */
package navigation;

import android.content.Intent;
import android.net.Uri;

/**
 * The uri, action and mime type of an intent, as a deep link is matched against them.
 */
public class NavDeepLinkRequest {
    public final Uri uri;
    public final String action;
    public final String mimeType;

    public NavDeepLinkRequest(Intent intent) {
        // Each of the three values is null when the intent does not set it.
        this.uri = intent.getData();
        this.action = intent.getAction();
        this.mimeType = intent.getType();
    }
}
