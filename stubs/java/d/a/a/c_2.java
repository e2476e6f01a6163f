// Stand-in for com.afollestad.appthemeengine.ATEActivity (app theme engine), under the obfuscated names
// the code calls: t() is getATEKey(). Before super.onCreate it sets the theme the activity's
// customizer (d.a.a.o.a_2) gives, else the activity theme configured for its key, else it keeps the
// manifest theme.
package d.a.a;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class c_2 extends AppCompatActivity {

    public String t() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (this instanceof d.a.a.o.a_2) {
            setTheme(((d.a.a.o.a_2) this).e());
        } else {
            int theme = g_2.activityTheme(this, t());
            if (theme != 0) {
                setTheme(theme);
            }
        }
        super.onCreate(savedInstanceState);
    }
}
