// Stand-in for com.google.firebase.remoteconfig.FirebaseRemoteConfig, with the members the code calls:
// getString(String) gives the activated value, else the default, else "". There are no A/B
// experiments to update.
package com.google.firebase.remoteconfig;

import android.content.Context;

import com.google.android.gms.tasks.TaskExecutors;
import com.google.firebase.remoteconfig.internal.ConfigCacheClient;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;
import com.google.firebase.remoteconfig.internal.ConfigMetadataClient;

import java.util.concurrent.Executor;

public class FirebaseRemoteConfig {
    public final Context context;
    public final Executor executor;
    public final ConfigCacheClient fetchedConfigsCache;
    public final ConfigCacheClient activatedConfigsCache;
    public final ConfigCacheClient defaultConfigsCache;
    public final ConfigFetchHandler fetchHandler;
    public final ConfigMetadataClient frcMetadata;

    public FirebaseRemoteConfig(Context context) {
        this.context = context;
        // Runs the work on the main thread, unlike the library, which gives these tasks a
        // background executor.
        executor = TaskExecutors.MAIN_THREAD;
        fetchedConfigsCache = new ConfigCacheClient();
        activatedConfigsCache = new ConfigCacheClient();
        defaultConfigsCache = new ConfigCacheClient();
        frcMetadata = new ConfigMetadataClient(context.getSharedPreferences("frc_firebase_settings", Context.MODE_PRIVATE));
        fetchHandler = new ConfigFetchHandler(executor, fetchedConfigsCache, frcMetadata);
    }

    public String getString(String key) {
        String value = valueOf(activatedConfigsCache.getBlocking(), key);
        if (value != null) {
            return value;
        }
        value = valueOf(defaultConfigsCache.getBlocking(), key);
        if (value != null) {
            return value;
        }
        return "";
    }

    /**
     * Ignores the container, unlike the library, which replaces the A/B Testing experiments with
     * the activated ones.
     */
    public void updateAbtWithActivatedExperiments(ConfigContainer activated) {
    }

    private static String valueOf(ConfigContainer container, String key) {
        if (container == null || !container.getConfigs().has(key)) {
            return null;
        }
        return container.getConfigs().optString(key);
    }
}
