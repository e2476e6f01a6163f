/*
 * Activity that reads ad settings from Firebase Remote Config when it is created. onCreate gets
 * the default Remote Config instance, turns developer mode off, parses the remote_confing_defaults
 * XML into key/value defaults and stores them, then calls fetchAdConfig. That method fetches,
 * activates the fetched container when it is new, reads a platform name under showplatform and a
 * JSON object under that name, and copies the four ad ids it holds into fields and default shared
 * preferences. The platform is also saved through ListenerApp, and for admob one more call is made
 * with the app id.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;

import com.zalnotor.mp3player.music.ListenerApp;
import com.zalnotor.mp3player.music.R;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.google.firebase.remoteconfig.RemoteConfigComponent;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;

import d.g.b.b.g.a.ua2;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class AdConfigActivity extends Activity {
    /**
     * Set in onCreate; fetchAdConfig dereferences it, so it must run after that assignment.
     */
    public FirebaseRemoteConfig remoteConfig = null;
    /**
     * Filled by the fetch callback; an id keeps its earlier value, null at first, when the data is
     * empty or JSON parsing fails before that id is read, and whatever results is written to
     * preferences.
     */
    public String appId, nativeId, bannerId, interstitialId, platform;
    /**
     * Loads the cached fetched config, then runs fetchIfCacheExpiredAndNotThrottled on the
     * handler's executor, where the zero expiry counts any cached result as stale so a fetch is
     * tried unless throttled. A success is mapped to a null Void, and the listener below runs when
     * the chain ends.
     */
    public void fetchAdConfig() {
//    fetch ad configaration
        ConfigFetchHandler fetchHandler = remoteConfig.fetchHandler;
        // the developer mode flag is read but its value is not used
        fetchHandler.frcMetadata.isDeveloperModeEnabled();
        // fetch with a cache expiration of 0 seconds
        fetchHandler.fetchedConfigsCache.get()
                .continueWithTask(fetchHandler.executor, task -> fetchHandler.fetchIfCacheExpiredAndNotThrottled(task, 0L))
                .onSuccessTask(fetched -> Tasks.<Void>forResult(null))
                .addOnCompleteListener(new OnCompleteListener<Void>() {
            // Runs on completion whether the fetch succeeded or failed, so after a failure the
            // parsing below still works from cached or default values.
            @Override
            public void onComplete(Task<Void> task) {

                // getBlocking waits until the cached container has been read before returning it.
                ConfigContainer remoteConfigData = remoteConfig.fetchedConfigsCache.getBlocking();
                if (remoteConfigData != null) {
                    ConfigContainer localData = remoteConfig.activatedConfigsCache.getBlocking();
                    // activate the fetched data when nothing is stored locally or it differs
                    if (localData == null || !remoteConfigData.fetchTime.equals(localData.fetchTime)) {
                        // The fetched container becomes the activated one, and on success the A/B
                        // experiment data is updated from it on the config executor.
                        remoteConfig.activatedConfigsCache.putWithoutWaitingForDiskWrite(remoteConfigData)
                                .addOnSuccessListener(remoteConfig.executor, remoteConfig::updateAbtWithActivatedExperiments);
                    }
                }

                // The platform name selects a second key whose value is JSON with the ids; for
                // example, showplatform set to admob makes the admob key's JSON supply app_id,
                // native_id, banner_id and interstitial_id.
                platform = remoteConfig.getString("showplatform");
                String data = remoteConfig.getString(platform);
                Log.d("Data", "onComplete: ====>"+platform+" "+data);
                // Parsing is skipped for null or empty data, leaving all four ids as they were.
                if(!TextUtils.isEmpty(data)) {
                    try {
                        JSONObject jsonObject = new JSONObject(data);
                        // getString throws JSONException for a missing key, so the ids after the
                        // first missing one are not read.
                        appId = jsonObject.getString("app_id");
                        nativeId = jsonObject.getString("native_id");
                        bannerId = jsonObject.getString("banner_id");
                        interstitialId = jsonObject.getString("interstitial_id");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                Log.d("Data", "onComplete: ====>"+appId+" "+bannerId+" "+interstitialId+" "+nativeId);
                 // The platform is saved through ListenerApp whether or not any ids were read.
                 ListenerApp.setShowPlatformId(AdConfigActivity.this,platform);
                // Each id gets its own editor and a synchronous commit, under admob_unit_id,
                // banner_ad_id, intersial_ad_id and native_ad_id.
                PreferenceManager.getDefaultSharedPreferences(AdConfigActivity.this).edit().putString("admob_unit_id",appId).commit();
                PreferenceManager.getDefaultSharedPreferences(AdConfigActivity.this).edit().putString("banner_ad_id",bannerId).commit();
                PreferenceManager.getDefaultSharedPreferences(AdConfigActivity.this).edit().putString("intersial_ad_id",interstitialId).commit();
                PreferenceManager.getDefaultSharedPreferences(AdConfigActivity.this).edit().putString("native_ad_id",nativeId).commit();
                // The comparison ignores case, so Admob or ADMOB also match.
                if(platform.equalsIgnoreCase("admob")) {
                    // Only on the admob platform is ua2.a().a called, with this activity and the
                    // app id, which may still be null if parsing failed.
                    ua2.a().a(AdConfigActivity.this, appId,null);

                }
            }
        });

//    end fetch
    }
    /**
     * Builds remote config settings, loads the XML defaults into the defaults cache, then starts
     * the fetch. The defaults are stored before fetchAdConfig runs.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getInstance throws if the default FirebaseApp has not been initialized, and
        // checkNotDeleted throws if it has been deleted.
        FirebaseApp firebaseApp = FirebaseApp.getInstance();
        firebaseApp.checkNotDeleted();
        // The default Remote Config instance comes from the app's component runtime.
        remoteConfig = firebaseApp.componentRuntime.get(RemoteConfigComponent.class).getDefault();
        FirebaseRemoteConfigSettings.Builder settingsBuilder = new FirebaseRemoteConfigSettings.Builder();
        settingsBuilder.developerModeEnabled = false;
        FirebaseRemoteConfigSettings remoteConfigSettings = settingsBuilder.build();
        // The settings are stored in the config metadata, where fetchAdConfig reads the developer
        // mode flag back.
        remoteConfig.frcMetadata.setConfigSettings(remoteConfigSettings);
        Resources resources;
        XmlResourceParser xml;
         // The defaults XML is read through the Remote Config's own context resources.
         Context ctx = remoteConfig.context;
           Map<String, String> defaultConfigs = new HashMap<>();
        // read the key/value entries of the defaults XML into a map
        try {
            // A null Resources is only logged; the empty map still goes on to be stored as
            // defaults.
            resources = ctx.getResources();
            if (resources == null) {
                Log.e("FirebaseRemoteConfig", "Could not find the resources of the current context while trying to set defaults from an XML.");
            } else {
                xml = resources.getXml(R.xml.remote_confing_defaults);
                // In this pull parse, entryTag holds the tag whose text comes next, and entryKey
                // and entryValue collect the pair for one entry.
                int eventType = xml.getEventType();
                String entryTag = null;
                String entryKey = null;
                String entryValue = null;
                while (eventType != XmlPullParser.END_DOCUMENT) {
                    String value;
                    // Every start tag, entry and the root included, becomes the current tag, so
                    // indentation text directly inside them reaches the default branch below and
                    // logs a warning.
                    if (eventType == XmlPullParser.START_TAG) {
                        entryTag = xml.getName();
                    } else if (eventType == XmlPullParser.END_TAG) {
                        value = xml.getName();
                        // Closing an entry stores its pair only when both key and value were seen,
                        // so that an entry with key k and value v maps k to v. Both are then reset
                        // so a partial entry does not carry into the next.
                        if (value.equals("entry")) {
                            if (entryKey == null || entryValue == null) {
                                Log.w("FirebaseRemoteConfig", "An entry in the defaults XML has an invalid key and/or value tag.");
                            } else {
                                defaultConfigs.put(entryKey, entryValue);
                            }

                            entryKey = null;
                            entryValue = null;
                        }

                        // Clearing the tag on every end tag keeps the whitespace after a closing
                        // key or value from being taken as key or value text.
                        entryTag = null;
                    } else if (eventType == XmlPullParser.TEXT && entryTag != null) {
                        value = entryTag;
                        byte tagIndex = -1;
                        // The hash switch picks a case and the equals check confirms it, so only a
                        // tag named key gives 0, only value gives 1, and any other tag leaves -1.
                        switch(value.hashCode()) {
                            case 106079:
                                if (value.equals("key")) {
                                    tagIndex = 0;
                                }
                                break;
                            case 111972721:
                                if (value.equals("value")) {
                                    tagIndex = 1;
                                }
                        }

                        switch(tagIndex) {
                            case 0:
                                entryKey = xml.getText();
                                break;
                            case 1:
                                entryValue = xml.getText();
                                break;
                            // Text under any other tag is logged and skipped.
                            default:
                                Log.w("FirebaseRemoteConfig", "Encountered an unexpected tag while parsing the defaults XML.");
                        }
                    }

                    // Moves to the next parser event; the loop stops at END_DOCUMENT.
                    eventType = xml.next();
                }
            }
        } catch (IOException | XmlPullParserException e) {
            // A read or parse error ends the loop but keeps the pairs already added, and those are
            // still stored below.
            Log.e("FirebaseRemoteConfig", "Encountered an error while parsing the defaults XML file.", e);
        }

        // The map, possibly empty, is turned into the defaults object and stored in the defaults
        // cache.
        try {
            ConfigContainer.Builder builder = ConfigContainer.newBuilder();
            // replaceConfigsWith turns the map into the container's JSON configs, which is where
            // the JSONException caught below can come from.
            builder.replaceConfigsWith(defaultConfigs);
            ConfigContainer defaults = builder.build();
            // The put returns without waiting for the disk write, and fetchAdConfig is called
            // right after.
            remoteConfig.defaultConfigsCache.putWithoutWaitingForDiskWrite(defaults);
        } catch (JSONException e) {

            Log.e("FirebaseRemoteConfig", "The provided defaults map could not be processed.", e);
        }
        // getString in the fetch callback falls back to these defaults for keys that no activated
        // config holds.
        fetchAdConfig();
    }

}
