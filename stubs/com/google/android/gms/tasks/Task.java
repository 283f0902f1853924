/* Stand-in for com.google.android.gms.tasks.Task (Google Play services Tasks): a task that is already complete,
 * with a result or an exception; each listener added is called at once with the outcome it listens for. */
package com.google.android.gms.tasks;

public class Task<TResult> {
    private final TResult result;
    private final Exception exception;

    public Task(TResult result, Exception exception) {
        this.result = result;
        this.exception = exception;
    }

    public Task<TResult> addOnSuccessListener(OnSuccessListener<? super TResult> listener) {
        // Here the listener runs on the caller's thread inside this call, whereas Play services
        // posts it to the main thread.
        if (exception == null) listener.onSuccess(result);
        return this;
    }

    public Task<TResult> addOnFailureListener(OnFailureListener listener) {
        if (exception != null) listener.onFailure(exception);
        return this;
    }
}
