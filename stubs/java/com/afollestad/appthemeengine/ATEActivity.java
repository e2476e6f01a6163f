// Stand-in for com.afollestad.appthemeengine.ATEActivity (app theme engine). Before super.onCreate it
// sets the theme the activity's ATEActivityThemeCustomizer gives, else the activity theme configured
// for its key, else it keeps the manifest theme.
package com.afollestad.appthemeengine;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.afollestad.appthemeengine.customizers.ATEActivityThemeCustomizer;

public class ATEActivity extends AppCompatActivity {

    public String getATEKey() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (this instanceof ATEActivityThemeCustomizer) {
            setTheme(((ATEActivityThemeCustomizer) this).getActivityTheme());
        } else {
            int theme = Config.activityTheme(this, getATEKey());
            if (theme != 0) {
                setTheme(theme);
            }
        }
        super.onCreate(savedInstanceState);
    }
}
