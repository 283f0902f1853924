package app.dispatch;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.ServiceConfigurationError;

import kotlinx.coroutines.android.AndroidDispatcherFactory;
import kotlinx.coroutines.internal.MainDispatcherFactory;

// Fixed list of dispatcher factories, used in place of a ServiceLoader lookup.
public final class ServiceLoaderFallback {
    /**
     * Each call constructs a new factory instance; nothing is cached between calls.
     */
    public static Iterator loadFactories() {
        try {
            AndroidDispatcherFactory factory = new AndroidDispatcherFactory();
            // Fixed-size list holding exactly one factory, so the returned iterator cannot remove
            // elements.
            List<MainDispatcherFactory> factories = Arrays.asList(new MainDispatcherFactory[]{factory});
            return factories.iterator();
        } catch (Throwable e) {
            // report instantiation failures the way ServiceLoader does
            throw new ServiceConfigurationError(e.getMessage(), e);
        }
    }
}
