/*
 * Stores a result or an exception and then raises complete. The fields are volatile and complete
 * is written last, so a reader that sees complete true also sees the value stored before it.
 */
package tasks;

/**
 * The pending side of a task: whoever gets the answer completes it with a result or an error.
 */
public final class TaskCompletion {
    public volatile boolean complete;

    public volatile Object result;

    public volatile Exception exception;

    public void setResult(Object result) {
        this.result = result;
        this.complete = true;
    }

    public void setException(Exception exception) {
        this.exception = exception;
        this.complete = true;
    }
}
