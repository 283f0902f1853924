/*
 * Offers one shared instance whose availability check returns 0 for every context without looking
 * at it, so callers always get the same result.
 */
package playservices;

import android.content.Context;

/*
 * Stand-in for Google Play services' availability check (GoogleApiAvailability). Play services are not
 * rebuilt here; the check reports them available (0, SUCCESS), so the store flow that needs them goes on.
 */
public final class PlayServicesChecker {
    public static final PlayServicesChecker INSTANCE = new PlayServicesChecker();

    public int checkAvailability(Context context) {
        return 0;
    }
}
