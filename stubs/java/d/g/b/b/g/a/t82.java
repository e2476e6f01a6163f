// Stand-in for AdMob's internal AdLoader builder (not rebuilt here): a(v3) forUnifiedNativeAd,
// a(e1) withNativeAdOptions, a(n72) withAdListener, t1() builds what the AdLoader (d.g.b.b.a.c_2)
// is made from. Only the AdListener is kept: no ad ever loads, so it is the one that hears back.
package d.g.b.b.g.a;

import android.os.RemoteException;

import d.g.b.b.a.b_2;

public final class t82 {
    public b_2 adListener;

    public void a(v3 adLoadedListener) throws RemoteException {
    }

    public void a(e1 adOptions) throws RemoteException {
    }

    public void a(n72 listener) throws RemoteException {
        adListener = listener.adListener;
    }

    public t82 t1() throws RemoteException {
        return this;
    }
}
