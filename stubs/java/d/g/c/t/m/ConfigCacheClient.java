// Stand-in for com.google.firebase.remoteconfig.internal.ConfigCacheClient (the code names only the
// fields that hold it), kept in memory: b() is get(), c() is getBlocking(), b(container) is
// putWithoutWaitingForDiskWrite(container).
package d.g.c.t.m;

import d.g.b.b.m.Tasks;
import d.g.b.b.m.h_2;

public class ConfigCacheClient {
    private f_2 container;

    public synchronized h_2<f_2> b() {
        return Tasks.forResult(container);
    }

    public synchronized f_2 c() {
        return container;
    }

    public synchronized h_2<f_2> b(f_2 configContainer) {
        container = configContainer;
        return Tasks.forResult(configContainer);
    }
}
