// Stand-in for com.google.android.gms.tasks.Tasks (play-services-tasks): forResult makes a task that
// has already completed with the given result.
package com.google.android.gms.tasks;

public final class Tasks {
    private Tasks() {
    }

    public static <T> Task<T> forResult(T result) {
        Task<T> task = new Task<>();
        task.setResult(result);
        return task;
    }
}
