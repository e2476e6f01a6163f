// Stand-in for AdMob's internal mediation adapter creator (not rebuilt here): only constructed.
package d.g.b.b.g.a;

public final class t9 {
}
