// Stand-in for com.google.android.gms.tasks.OnCompleteListener, under the obfuscated name the code
// calls: a(Task) is onComplete(Task).
package d.g.b.b.m;

public interface c_2<TResult> {
    void a(h_2<TResult> task);
}
