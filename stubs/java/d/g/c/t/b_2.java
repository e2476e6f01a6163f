// Stand-in for the FirebaseRemoteConfig success continuation that ends fetch(): field a maps the fetch
// result to a completed Task<Void>.
package d.g.c.t;

import d.g.b.b.m.SuccessContinuation;
import d.g.b.b.m.Tasks;
import d.g.c.t.m.f_2;

public final class b_2 {
    public static final SuccessContinuation<f_2, Void> a = fetched -> Tasks.forResult(null);

    private b_2() {
    }
}
