// Stand-in for com.google.android.gms.tasks.Task (play-services-tasks). A task completes once with a
// result; the stand-in's tasks never fail.
package com.google.android.gms.tasks;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public class Task<TResult> {
    private static final Executor DIRECT = Runnable::run;

    private boolean complete;
    private TResult result;
    private final List<Runnable> waiting = new ArrayList<>();

    /**
     * Completing twice overwrites the result here, unlike the library, which throws
     * IllegalStateException.
     */
    void setResult(TResult value) {
        List<Runnable> ready;
        synchronized (this) {
            complete = true;
            result = value;
            ready = new ArrayList<>(waiting);
            waiting.clear();
        }
        for (Runnable action : ready) {
            action.run();
        }
    }

    private void whenComplete(Executor executor, Runnable action) {
        synchronized (this) {
            if (!complete) {
                waiting.add(() -> executor.execute(action));
                return;
            }
        }
        executor.execute(action);
    }

    public <R> Task<R> continueWithTask(Executor executor, Continuation<TResult, Task<R>> continuation) {
        Task<R> next = new Task<>();
        whenComplete(executor, () -> {
            // If the continuation throws, next never completes here; the library instead fails
            // next with that exception.
            Task<R> task = continuation.then(this);
            task.whenComplete(DIRECT, () -> next.setResult(task.result));
        });
        return next;
    }

    // run on the main thread
    public <R> Task<R> onSuccessTask(SuccessContinuation<TResult, R> continuation) {
        Task<R> next = new Task<>();
        whenComplete(TaskExecutors.MAIN_THREAD, () -> {
            Task<R> task = continuation.then(result);
            task.whenComplete(DIRECT, () -> next.setResult(task.result));
        });
        return next;
    }

    // the listener is called on the main thread
    public Task<TResult> addOnCompleteListener(OnCompleteListener<TResult> listener) {
        whenComplete(TaskExecutors.MAIN_THREAD, () -> listener.onComplete(this));
        return this;
    }

    public Task<TResult> addOnSuccessListener(Executor executor, OnSuccessListener<? super TResult> listener) {
        whenComplete(executor, () -> listener.onSuccess(result));
        return this;
    }
}
