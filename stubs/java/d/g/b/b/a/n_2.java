// Stand-in for AdMob's VideoController (not rebuilt here): a() hasVideoContent, a(callbacks)
// setVideoLifecycleCallbacks; a_2 is VideoLifecycleCallbacks, whose a() is onVideoEnd.
package d.g.b.b.a;

public final class n_2 {
    public boolean a() {
        return false;
    }

    public void a(a_2 callbacks) {
    }

    public abstract static class a_2 {
        public void a() {
        }
    }
}
