/* Stand-in for androidx.core.app.ActivityOptionsCompat (AndroidX Core, served only as an AAR): the launch
 * options a launcher takes; the app passes none. */
package androidx.core.app;

public class ActivityOptionsCompat {
}
