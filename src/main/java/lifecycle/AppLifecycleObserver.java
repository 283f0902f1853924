package lifecycle;

import androidx.lifecycle.LifecycleObserver;

/**
 * Observes the process lifecycle.
 */
public interface AppLifecycleObserver extends LifecycleObserver {
}
