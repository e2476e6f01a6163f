// Stand-in for com.google.android.gms.tasks.Tasks (never named by the code): forResult makes a task
// that has already completed with the given result.
package d.g.b.b.m;

public final class Tasks {
    private Tasks() {
    }

    public static <T> h_2<T> forResult(T result) {
        h_2<T> task = new h_2<>();
        task.setResult(result);
        return task;
    }
}
