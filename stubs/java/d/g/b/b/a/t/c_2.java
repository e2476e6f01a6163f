// Stand-in for AdMob's OnInitializationCompleteListener (not rebuilt here): a(status) is
// onInitializationComplete.
package d.g.b.b.a.t;

public interface c_2 {
    void a(b_2 status);
}
