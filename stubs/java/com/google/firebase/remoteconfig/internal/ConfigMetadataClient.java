// Stand-in for com.google.firebase.remoteconfig.internal.ConfigMetadataClient, over its
// SharedPreferences.
package com.google.firebase.remoteconfig.internal;

import android.content.SharedPreferences;

import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

public class ConfigMetadataClient {
    private final SharedPreferences frcMetadata;

    public ConfigMetadataClient(SharedPreferences preferences) {
        frcMetadata = preferences;
    }

    public boolean isDeveloperModeEnabled() {
        return frcMetadata.getBoolean("is_developer_mode_enabled", false);
    }

    public void setConfigSettings(FirebaseRemoteConfigSettings settings) {
        // Saves only developer mode; the library also saves fetch timeout and fetch interval.
        frcMetadata.edit().putBoolean("is_developer_mode_enabled", settings.developerModeEnabled).commit();
    }
}
