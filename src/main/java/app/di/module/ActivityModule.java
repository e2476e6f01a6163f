/*
 * Accepts an Activity in its constructor but stores nothing from it.
 */
package app.di.module;

import android.app.Activity;

public class ActivityModule {

    public ActivityModule(Activity activity) {
    }

}
