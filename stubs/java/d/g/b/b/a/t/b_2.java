// Stand-in for AdMob's InitializationStatus (not rebuilt here): nothing reads it.
package d.g.b.b.a.t;

public interface b_2 {
}
