// Stand-in for com.google.android.gms.tasks.TaskExecutors (never named by the code): the executor
// that posts to the main looper.
package d.g.b.b.m;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class TaskExecutors {
    public static final Executor MAIN_THREAD = command -> new Handler(Looper.getMainLooper()).post(command);

    private TaskExecutors() {
    }
}
