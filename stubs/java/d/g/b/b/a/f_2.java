// Stand-in for AdMob's banner AdView (not rebuilt here): a plain FrameLayout that stays empty;
// a(AdRequest) is loadAd, and with no listener to tell, the "no fill" goes unheard.
package d.g.b.b.a;

import android.content.Context;
import android.widget.FrameLayout;

public final class f_2 extends FrameLayout {
    public f_2(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdSize(e_2 adSize) {
    }

    public void a(d_2 request) {
    }
}
