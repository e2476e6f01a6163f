// Stand-in for com.afollestad.appthemeengine.ATE (app theme engine), with the member the code calls.
package com.afollestad.appthemeengine;

import android.content.Context;

public final class ATE {
    private ATE() {
    }

    public static Config config(Context context, String key) {
        return new Config(context, key);
    }
}
