/*
 * Supplies empty overrides of three inherited callbacks; the constructor ignores its context
 * argument.
 */
package app.ads;

import android.content.Context;

public class AdListenerAdapter extends d.g.b.b.a.b_2 {
    public AdListenerAdapter(Context context) {
    }

    @Override
    public void c() {

    }

    @Override
    public void a(int i) {

    }

    @Override
    public void e() {

    }
}
