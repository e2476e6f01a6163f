// Stand-in for com.google.android.gms.tasks.OnSuccessListener (never named by the code): a(result)
// is onSuccess(result).
package d.g.b.b.m;

public interface OnSuccessListener<TResult> {
    void a(TResult result);
}
