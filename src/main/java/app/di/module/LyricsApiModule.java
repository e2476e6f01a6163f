/*
 * Builds the Retrofit clients for the Kugou lyrics service and the Audioscrobbler web service.
 * Each gets its own OkHttp client with a 20 MiB disk cache in the app's cache directory, 15 s
 * connect and 20 s read timeouts, Gson conversion and RxJava call adaptation.
 * KugouRetrofitProvider and AudioscrobblerRetrofitProvider call these methods, and
 * LyricsServiceProvider combines both results with the app held here.
 */
package app.di.module;

import com.zalnotor.mp3player.music.ListenerApp;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import app.util.EqualizerLauncher;

public class LyricsApiModule {

    /**
     * Also read by LyricsServiceProvider, which passes it to AppContextHolder.
     */
    public final ListenerApp app;


    public LyricsApiModule(ListenerApp app) {
        this.app = app;
    }

    public Retrofit createKugouRetrofit() {

        // Uses a default, non-lenient Gson, unlike ApiModule, so malformed JSON from this service
        // fails to parse rather than being tolerated.
        GsonConverterFactory converter = GsonConverterFactory.create(new com.google.gson.GsonBuilder().create());
        // built but never attached to the client
        okhttp3.logging.HttpLoggingInterceptor logging = new okhttp3.logging.HttpLoggingInterceptor();
        logging.setLevel(okhttp3.logging.HttpLoggingInterceptor.Level.BODY);
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        okhttp3.Cache cache = new okhttp3.Cache(EqualizerLauncher.getCacheDir(app.getApplicationContext()), 1024 * 1024 * 20);
        clientBuilder.cache(cache);
        clientBuilder.connectTimeout(15000L, TimeUnit.MILLISECONDS);
        clientBuilder.readTimeout(20000L, TimeUnit.MILLISECONDS);
        OkHttpClient okHttpClient = clientBuilder.build();

        // The kugou.base.url system property overrides the default; Retrofit requires the URL path
        // to end in a slash.
        return new Retrofit.Builder()
                .baseUrl(System.getProperty("kugou.base.url", "http://lyrics.kugou.com/"))
                .client(okHttpClient)
                .addConverterFactory(converter)
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
    }

    public Retrofit createAudioscrobblerRetrofit() {

        GsonConverterFactory converter = GsonConverterFactory.create(new com.google.gson.GsonBuilder().create());
        // built but never attached to the client
        okhttp3.logging.HttpLoggingInterceptor logging = new okhttp3.logging.HttpLoggingInterceptor();
        logging.setLevel(okhttp3.logging.HttpLoggingInterceptor.Level.BODY);
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        okhttp3.Cache cache = new okhttp3.Cache(EqualizerLauncher.getCacheDir(app.getApplicationContext()), 1024 * 1024 * 20);
        clientBuilder.cache(cache);
        clientBuilder.connectTimeout(15000L, TimeUnit.MILLISECONDS);
        clientBuilder.readTimeout(20000L, TimeUnit.MILLISECONDS);
        OkHttpClient okHttpClient = clientBuilder.build();

        // Same setup as the Kugou client except for the base URL and its lastfm.base.url override.
        return new Retrofit.Builder()
                .baseUrl(System.getProperty("lastfm.base.url", "http://ws.audioscrobbler.com/2.0/"))
                .client(okHttpClient)
                .addConverterFactory(converter)
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
    }

}
