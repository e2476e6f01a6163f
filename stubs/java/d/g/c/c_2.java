// Stand-in for com.google.firebase.FirebaseApp, under the obfuscated names the code calls:
// f() is getInstance(), a() is checkNotDeleted(), field d_5 is the component runtime whose a(Class)
// is get(Class). The default app is made on first use with the running application as its context,
// as the library's start-up provider would have made it.
package d.g.c;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class c_2 {
    private static c_2 defaultApp;

    public final ComponentRuntime d_5;

    private c_2(Context context) {
        d_5 = new ComponentRuntime(context);
    }

    public static synchronized c_2 f() {
        if (defaultApp == null) {
            defaultApp = new c_2(currentApplication());
        }
        return defaultApp;
    }

    // The stand-in app is never deleted.
    public void a() {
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
            components.put(d.g.c.t.k_2.class, new d.g.c.t.k_2(context));
        }

        public <T> T a(Class<T> type) {
            return type.cast(components.get(type));
        }
    }
}
