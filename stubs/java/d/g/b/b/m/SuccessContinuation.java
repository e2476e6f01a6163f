// Stand-in for com.google.android.gms.tasks.SuccessContinuation (never named by the code): a(result)
// is then(result).
package d.g.b.b.m;

public interface SuccessContinuation<TResult, TContinuationResult> {
    h_2<TContinuationResult> a(TResult result);
}
