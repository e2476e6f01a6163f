// Stand-in for com.afollestad.appthemeengine.customizers.ATEActivityThemeCustomizer (app theme engine),
// under the obfuscated name the code calls: e() is getActivityTheme().
package d.a.a.o;

public interface a_2 {
    int e();
}
