// Stand-in for com.google.firebase.remoteconfig.internal.ConfigFetchHandler, under the obfuscated names
// the code calls: fields c executor, f fetched-configs cache, h metadata; static a(handler, seconds,
// cachedTask) is fetchIfCacheExpiredAndNotThrottled. There is no server: a fetch completes with
// nothing fetched.
package d.g.c.t.m;

import d.g.b.b.m.Tasks;
import d.g.b.b.m.h_2;

import java.util.concurrent.Executor;

public class k_2 {
    public final Executor c;
    public final ConfigCacheClient f;
    public final ConfigMetadataClient h;

    public k_2(Executor executor, ConfigCacheClient fetchedConfigsCache, ConfigMetadataClient metadata) {
        c = executor;
        f = fetchedConfigsCache;
        h = metadata;
    }

    public static h_2<f_2> a(k_2 handler, long minimumFetchIntervalSeconds, h_2<f_2> cachedFetchConfigsTask) {
        return Tasks.forResult(null);
    }
}
