/*
 * Its destroy call does nothing, so callers may call it at any time.
 */
package cleanup;

/*
 * Stand-in for the ad clean-up step: ads are not rebuilt here, so no ad holds anything to release.
 */
public class CleanupHandler {
    public void destroy() {
    }
}
