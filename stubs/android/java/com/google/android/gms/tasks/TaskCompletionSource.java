// Stand-in for com.google.android.gms.tasks.TaskCompletionSource of Google Play services, because
// Play services are not served here: the producer's side of a Task, which it completes once.
package com.google.android.gms.tasks;

public class TaskCompletionSource<TResult> {

    private final Task<TResult> task = new Task<>();

    public Task<TResult> getTask() {
        return task;
    }

    public void setResult(TResult result) {
        task.complete(result, null);
    }

    public void setException(Exception e) {
        task.complete(null, e);
    }
}
