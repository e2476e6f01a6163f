// Stand-in for com.google.firebase.remoteconfig.internal.ConfigContainer, under the obfuscated names
// the code calls: field c is the fetch time; static a() is newBuilder(); builder b_2's a(Map) is
// replaceConfigsWith(Map), a() is build().
package d.g.c.t.m;

import java.util.Date;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class f_2 {
    private final JSONObject configs;
    public final Date c;

    private f_2(JSONObject configs, Date fetchTime) {
        this.configs = configs;
        this.c = fetchTime;
    }

    public JSONObject getConfigs() {
        return configs;
    }

    public static b_2 a() {
        return new b_2();
    }

    public static class b_2 {
        private Map<String, String> configs;
        private final Date fetchTime = new Date(0L);

        public b_2 a(Map<String, String> configs) {
            this.configs = configs;
            return this;
        }

        public f_2 a() throws JSONException {
            JSONObject json = new JSONObject();
            if (configs != null) {
                for (Map.Entry<String, String> entry : configs.entrySet()) {
                    json.put(entry.getKey(), entry.getValue());
                }
            }
            return new f_2(json, fetchTime);
        }
    }
}
