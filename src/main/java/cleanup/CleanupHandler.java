package cleanup;

/*
 * Stand-in for the ad clean-up step: releases what an ad held when the activity goes away.
 */
public class CleanupHandler {
    private final Runnable release;

    public CleanupHandler(Runnable release) {
        this.release = release;
    }

    public void destroy() {
        release.run();
    }
}
