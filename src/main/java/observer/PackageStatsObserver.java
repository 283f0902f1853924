package observer;

import android.content.pm.PackageStats;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/**
 * Receives the sizes of one package: code, data and cache, as PackageStats.
 */
public interface PackageStatsObserver extends IInterface {
    void onGetStatsCompleted(PackageStats stats, boolean succeeded);

    /** Local binder side of the observer; subclasses give onGetStatsCompleted. */
    abstract class Stub extends Binder implements PackageStatsObserver {
        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
