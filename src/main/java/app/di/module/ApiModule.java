/*
 * Builds the Retrofit clients for the Jamendo and Dropbox services and turns a Retrofit into the
 * matching API interface. Each create method makes a fresh OkHttp client with a 20 MiB disk cache,
 * 15 s connect and 20 s read timeouts, lenient Gson parsing and RxJava call adaptation. The
 * provider classes call these methods, and DaggerAppComponent caches the results.
 */
package app.di.module;

import com.zalnotor.mp3player.music.ListenerApp;
import com.zalnotor.mp3player.music.api.DownloadSongApi;
import com.zalnotor.mp3player.music.api.model.DropBoxApi;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import app.util.EqualizerLauncher;

public class ApiModule {

    /**
     * Used for its application context to locate the cache directory, and returned as the app by
     * the application providers.
     */
    public final ListenerApp app;


    public ApiModule(ListenerApp app) {
        this.app = app;
    }


    /**
     * Retrofit.create returns a proxy that turns each annotated method of DownloadSongApi into an
     * HTTP call against this Retrofit's base URL.
     */
    public DownloadSongApi createDownloadSongApi(Retrofit retrofit) {
        return retrofit.create(DownloadSongApi.class);
    }

    public Retrofit createJamendoRetrofit() {
        com.google.gson.GsonBuilder gsonBuilder = new com.google.gson.GsonBuilder();
        // Lenient mode lets Gson accept slightly malformed JSON, such as unquoted names, instead
        // of failing.
        gsonBuilder.setLenient();
        GsonConverterFactory converter = GsonConverterFactory.create(gsonBuilder.create());
        // built but never attached to the client
        okhttp3.logging.HttpLoggingInterceptor logging = new okhttp3.logging.HttpLoggingInterceptor();
        logging.setLevel(okhttp3.logging.HttpLoggingInterceptor.Level.BODY);
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        // 1024 * 1024 * 20 = 20,971,520 bytes, the size OkHttp evicts entries down to.
        okhttp3.Cache cache = new okhttp3.Cache(EqualizerLauncher.getCacheDir(app.getApplicationContext()), 1024 * 1024 * 20);
        clientBuilder.cache(cache);
        clientBuilder.connectTimeout(15000L, TimeUnit.MILLISECONDS);
        clientBuilder.readTimeout(20000L, TimeUnit.MILLISECONDS);
        OkHttpClient okHttpClient = clientBuilder.build();

        // The jamendo.base.url system property overrides the default. Retrofit rejects a base URL
        // whose path does not end in a slash, so an override must keep the trailing slash.
        return new Retrofit.Builder()
                .baseUrl(System.getProperty("jamendo.base.url", "https://api.jamendo.com/v3.0/"))
                .client(okHttpClient)
                .addConverterFactory(converter)
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
    }

    /**
     * dropbox接口api
     */
    public DropBoxApi provideDropBoxApi(Retrofit retrofit) {
        return retrofit.create(DropBoxApi.class);
    }

    public Retrofit createDropboxRetrofit() {
        com.google.gson.GsonBuilder gsonBuilder = new com.google.gson.GsonBuilder();
        gsonBuilder.setLenient();
        GsonConverterFactory converter = GsonConverterFactory.create(gsonBuilder.create());
        // built but never attached to the client
        okhttp3.logging.HttpLoggingInterceptor logging = new okhttp3.logging.HttpLoggingInterceptor();
        logging.setLevel(okhttp3.logging.HttpLoggingInterceptor.Level.BODY);
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        okhttp3.Cache cache = new okhttp3.Cache(EqualizerLauncher.getCacheDir(app.getApplicationContext()), 1024 * 1024 * 20);
        clientBuilder.cache(cache);
        clientBuilder.connectTimeout(15000L, TimeUnit.MILLISECONDS);
        clientBuilder.readTimeout(20000L, TimeUnit.MILLISECONDS);
        OkHttpClient okHttpClient = clientBuilder.build();

        // Same setup as the Jamendo client, differing only in the base URL and its
        // dropbox.base.url override.
        return new Retrofit.Builder()
                .baseUrl(System.getProperty("dropbox.base.url", "https://www.dropbox.com/"))
                .client(okHttpClient)
                .addConverterFactory(converter)
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
    }

}
