/*
 * Builds one holder from the application and two Retrofit clients, turning each client into its
 * typed service interface; callers then read the public fields directly, and each Retrofit's base
 * address decides which server its service reaches.
 */
package app.data;

import android.content.Context;

import com.zalnotor.mp3player.music.ListenerApp;
import com.zalnotor.mp3player.music.api.KuGouApiService;
import com.zalnotor.mp3player.music.api.LastFmApiService;

import app.event.Marker;

import retrofit2.Retrofit;

/**
 * The app-wide repository object: the application context and the lyrics (KuGou) and artist-info
 * (Last.fm) services.
 */
public class AppContextHolder implements Marker {
    public Context context;
    public KuGouApiService kuGouApiService;
    public LastFmApiService lastFmApiService;

    public AppContextHolder(ListenerApp app, Retrofit kugou, Retrofit audioscrobbler) {
        this.context = app;
        this.kuGouApiService = kugou.create(KuGouApiService.class);
        this.lastFmApiService = audioscrobbler.create(LastFmApiService.class);
    }
}
