/*
 * Checks that ServiceLoaderFallback.loadFactories yields exactly one AndroidDispatcherFactory
 * through an iterator that refuses removal.
 */
package app.dispatch;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.Iterator;

import kotlinx.coroutines.android.AndroidDispatcherFactory;

public class ServiceLoaderFallbackTest {

    @Test
    public void loadFactoriesYieldsOneAndroidFactory() {
        Iterator factories = ServiceLoaderFallback.loadFactories();
        assertTrue(factories.next() instanceof AndroidDispatcherFactory);
        // remove is tried after next, so the exception comes from the iterator being read-only,
        // not from a remove with no current element.
        assertThrows(UnsupportedOperationException.class, factories::remove);
        assertFalse(factories.hasNext());
    }
}
