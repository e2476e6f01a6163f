// Stand-in for AdMob's internal client registry (not rebuilt here): m82.j.b.a(context, adUnitId,
// adapterCreator) starts an AdLoader builder (t82).
package d.g.b.b.g.a;

import android.content.Context;

public final class m82 {
    public static final m82 j = new m82();

    public final Factory b = new Factory();

    private m82() {
    }

    public static final class Factory {
        public t82 a(Context context, String adUnitId, t9 adapterCreator) {
            return new t82();
        }
    }
}
