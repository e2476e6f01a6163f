// Stand-in for com.google.firebase.FirebaseApp, with the members the code calls. The default app is
// made on first use with the running application as its context, as the library's start-up provider
// would have made it.
package com.google.firebase;

import android.content.Context;

import com.google.firebase.remoteconfig.RemoteConfigComponent;

import java.util.HashMap;
import java.util.Map;

public class FirebaseApp {
    private static FirebaseApp defaultApp;

    public final ComponentRuntime componentRuntime;

    private FirebaseApp(Context context) {
        componentRuntime = new ComponentRuntime(context);
    }

    public static synchronized FirebaseApp getInstance() {
        if (defaultApp == null) {
            defaultApp = new FirebaseApp(currentApplication());
        }
        return defaultApp;
    }

    // The stand-in app is never deleted.
    public void checkNotDeleted() {
    }

    private static Context currentApplication() {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Default FirebaseApp is not initialized in this process.", e);
        }
    }

    // Stand-in for com.google.firebase.components.ComponentRuntime (the code names only its field).
    public static final class ComponentRuntime {
        private final Map<Class<?>, Object> components = new HashMap<>();

        ComponentRuntime(Context context) {
            components.put(RemoteConfigComponent.class, new RemoteConfigComponent(context));
        }

        public <T> T get(Class<T> type) {
            return type.cast(components.get(type));
        }
    }
}
