/*
 * Registers as both the success and the failure listener and routes either outcome to one
 * Consumer. The consumer must tell them apart by checking for an Exception, and a successful
 * result that is itself an Exception looks the same as a failure.
 */
package wrappers;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

import java.util.function.Consumer;

/**
 * Hands a task's outcome, its result or its exception, to the wrapped function.
 */
public final class TaskOutcomeListener implements OnSuccessListener<Object>, OnFailureListener {
    public final Consumer<Object> function;

    public TaskOutcomeListener(Consumer<Object> function) {
        this.function = function;
    }

    @Override
    public void onSuccess(Object result) {
        function.accept(result);
    }

    @Override
    public void onFailure(Exception e) {
        function.accept(e);
    }
}
