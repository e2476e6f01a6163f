/*
 * Overrides a() with an empty body; the constructor discards its argument.
 */
package app.ads;

import d.g.b.b.a.n_2;

public class AdLoadCallback extends n_2.a_2 {
    public AdLoadCallback(AdManager adManager) {
    }

    @Override
    public void a() {

    }
}
