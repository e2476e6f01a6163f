// Stand-in for com.google.firebase.remoteconfig.internal.ConfigCacheClient, kept in memory.
package com.google.firebase.remoteconfig.internal;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * Holds one container in memory; get and getBlocking give null until the first put.
 */
public class ConfigCacheClient {
    private ConfigContainer container;

    public synchronized Task<ConfigContainer> get() {
        return Tasks.forResult(container);
    }

    public synchronized ConfigContainer getBlocking() {
        return container;
    }

    public synchronized Task<ConfigContainer> putWithoutWaitingForDiskWrite(ConfigContainer configContainer) {
        container = configContainer;
        return Tasks.forResult(configContainer);
    }
}
