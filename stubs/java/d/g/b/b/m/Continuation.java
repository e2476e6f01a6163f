// Stand-in for com.google.android.gms.tasks.Continuation (the code passes it as a lambda and never
// names it): a(Task) is then(Task).
package d.g.b.b.m;

public interface Continuation<TResult, TContinuationResult> {
    TContinuationResult a(h_2<TResult> task);
}
