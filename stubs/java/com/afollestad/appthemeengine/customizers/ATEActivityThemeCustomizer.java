// Stand-in for com.afollestad.appthemeengine.customizers.ATEActivityThemeCustomizer (app theme engine).
package com.afollestad.appthemeengine.customizers;

public interface ATEActivityThemeCustomizer {
    int getActivityTheme();
}
