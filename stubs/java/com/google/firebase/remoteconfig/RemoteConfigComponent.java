// Stand-in for com.google.firebase.remoteconfig.RemoteConfigComponent, with the member the code calls.
package com.google.firebase.remoteconfig;

import android.content.Context;

/**
 * Lazily builds one FirebaseRemoteConfig per component, under synchronized getDefault.
 */
public class RemoteConfigComponent {
    private final Context context;
    private FirebaseRemoteConfig defaultConfig;

    public RemoteConfigComponent(Context context) {
        this.context = context;
    }

    public synchronized FirebaseRemoteConfig getDefault() {
        if (defaultConfig == null) {
            defaultConfig = new FirebaseRemoteConfig(context);
        }
        return defaultConfig;
    }
}
