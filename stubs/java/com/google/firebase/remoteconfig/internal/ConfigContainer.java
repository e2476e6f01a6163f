// Stand-in for com.google.firebase.remoteconfig.internal.ConfigContainer and its Builder, with the
// members the code calls.
package com.google.firebase.remoteconfig.internal;

import java.util.Date;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ConfigContainer {
    private final JSONObject configs;
    public final Date fetchTime;

    private ConfigContainer(JSONObject configs, Date fetchTime) {
        this.configs = configs;
        this.fetchTime = fetchTime;
    }

    public JSONObject getConfigs() {
        return configs;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        private Map<String, String> configs;
        private final Date fetchTime = new Date(0L);

        /**
         * Keeps the map itself and reads it only at build, so later changes show; the library
         * copies it into JSON here.
         */
        public Builder replaceConfigsWith(Map<String, String> configs) {
            this.configs = configs;
            return this;
        }

        public ConfigContainer build() throws JSONException {
            JSONObject json = new JSONObject();
            if (configs != null) {
                for (Map.Entry<String, String> entry : configs.entrySet()) {
                    json.put(entry.getKey(), entry.getValue());
                }
            }
            return new ConfigContainer(json, fetchTime);
        }
    }
}
