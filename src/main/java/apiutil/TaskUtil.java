/*
 * Completes a waiting TaskCompletion from a service's status code, so the waiter sees either the
 * result or an exception that carries the code.
 */
package apiutil;

import tasks.TaskCompletion;

/**
 * Hands a service's answer to the task that waits for it.
 */
public final class TaskUtil {
    private TaskUtil() {
    }

    /** Status code 0 is success and completes the task with result; any other code fails it. */
    public static void completeTask(int status, Object result, TaskCompletion task) {
        if (status == 0) {
            task.setResult(result);
        } else {
            // For status 7 the message reads "Location service failed with status 7", and the
            // result argument is dropped.
            task.setException(new IllegalStateException("Location service failed with status " + status));
        }
    }
}
