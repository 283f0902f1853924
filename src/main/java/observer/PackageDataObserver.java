package observer;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/**
 * Told when a request to remove a package's data or to free storage has completed.
 */
public interface PackageDataObserver extends IInterface {
    void onRemoveCompleted(String packageName, boolean succeeded);

    /** Local binder side of the observer. The result needs no action by default. */
    abstract class Stub extends Binder implements PackageDataObserver {
        @Override
        public void onRemoveCompleted(String packageName, boolean succeeded) {
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
