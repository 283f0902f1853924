/*
 * Runs a Callable on a cached thread pool and reports to a Callback on the main thread: onStart is
 * posted first, then onResult with the value. If the Callable throws, the stack trace is printed
 * and onResult is never posted, so an onStart can go without a matching onResult.
 */
package app.junk;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class AsyncRunner<R> {
    public final ExecutorService mExecutor = Executors.newCachedThreadPool();
    public final Handler mHandler = new Handler(Looper.getMainLooper());

    public void execute(Callable<R> callable, Callback<R> callback) {
        mHandler.post(() -> callback.onStart());
        mExecutor.execute(() -> {
            try {
                final R result = callable.call();
                // deliver the result on the main thread
                mHandler.post(() -> callback.onResult(result));
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    public interface Callback<R> {
        void onStart();
        void onResult(R param);
    }
}
