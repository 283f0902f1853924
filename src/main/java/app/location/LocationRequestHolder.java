/*
 * Binder callback stub carrying the task that RemoteServiceStub completes when a result arrives.
 */
package app.location;

import tasks.TaskCompletion;

public final class LocationRequestHolder extends CallbackStub {

    public final TaskCompletion request;

    public LocationRequestHolder(TaskCompletion taskCompletion) {
        this.request = taskCompletion;
    }
}
