/* Stand-in for androidx.activity.result.ActivityResultLauncher (AndroidX Activity, served only as an AAR):
 * starts the request it was registered for. */
package androidx.activity.result;

import androidx.core.app.ActivityOptionsCompat;

/**
 * AndroidX also has launch(input) and unregister().
 */
public abstract class ActivityResultLauncher<I> {
    public abstract void launch(I input, ActivityOptionsCompat options);
}
