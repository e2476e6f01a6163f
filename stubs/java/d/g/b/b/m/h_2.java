// Stand-in for com.google.android.gms.tasks.Task (play-services-tasks), under the obfuscated name the
// code calls. A task completes once with a result; the stand-in's tasks never fail.
package d.g.b.b.m;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public class h_2<TResult> {
    private static final Executor DIRECT = Runnable::run;

    private boolean complete;
    private TResult result;
    private final List<Runnable> waiting = new ArrayList<>();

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

    // continueWithTask(Executor, Continuation)
    public <R> h_2<R> b(Executor executor, Continuation<TResult, h_2<R>> continuation) {
        h_2<R> next = new h_2<>();
        whenComplete(executor, () -> {
            h_2<R> task = continuation.a(this);
            task.whenComplete(DIRECT, () -> next.setResult(task.result));
        });
        return next;
    }

    // onSuccessTask(SuccessContinuation), run on the main thread
    public <R> h_2<R> a(SuccessContinuation<TResult, R> continuation) {
        h_2<R> next = new h_2<>();
        whenComplete(TaskExecutors.MAIN_THREAD, () -> {
            h_2<R> task = continuation.a(result);
            task.whenComplete(DIRECT, () -> next.setResult(task.result));
        });
        return next;
    }

    // addOnCompleteListener(OnCompleteListener), called on the main thread
    public h_2<TResult> a(c_2<TResult> listener) {
        whenComplete(TaskExecutors.MAIN_THREAD, () -> listener.a(this));
        return this;
    }

    // addOnSuccessListener(Executor, OnSuccessListener)
    public h_2<TResult> a(Executor executor, OnSuccessListener<? super TResult> listener) {
        whenComplete(executor, () -> listener.a(result));
        return this;
    }
}
