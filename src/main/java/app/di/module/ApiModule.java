package app.di.module;

import com.zalnotor.mp3player.music.ListenerApp;
import com.zalnotor.mp3player.music.api.DownloadSongApi;
import com.zalnotor.mp3player.music.api.model.DropBoxApi;

import java.util.concurrent.TimeUnit;

import k.y;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import app.equalizer.EqualizerLauncher;

/**
 * Holds the app whose context picks the directory for each HTTP client. The two Retrofit builders
 * share client settings and differ only in base URL.
 */
public class ApiModule {

    public final ListenerApp app;


    public ApiModule(ListenerApp app) {
        this.app = app;
    }


    /**
     * Which host the API calls go to is set by the Retrofit passed in, not by this method.
     */
    public DownloadSongApi createDownloadSongApi(Retrofit retrofit) {
        return retrofit.create(DownloadSongApi.class);
    }

    /**
     * Builds a new client and Retrofit on every call, and no instance is shared between calls.
     */
    public Retrofit createJamendoRetrofit() {
        d.g.d.l_2 gsonBuilder = new d.g.d.l_2();
        gsonBuilder.p = true;
        GsonConverterFactory converter = GsonConverterFactory.create(gsonBuilder.a());
        // built but never attached to the client
        k.j0.a_2 logging = new k.j0.a_2();
        logging.a(k.j0.a_2.a_3.BODY);
        y.b_2 clientBuilder = new y.b_2();
        // 1024 * 1024 * 20 = 20,971,520, passed together with the app's cache directory.
        clientBuilder.j = new k.c_2(EqualizerLauncher.getCacheDir(app.getApplicationContext()), 1024 * 1024 * 20);
        clientBuilder.k_3 = null;
        // 15000 ms and 20000 ms are 15 s and 20 s.
        clientBuilder.a(15000L, TimeUnit.MILLISECONDS);
        clientBuilder.b(20000L, TimeUnit.MILLISECONDS);
        y okHttpClient = new y(clientBuilder);

        // Retrofit requires the base URL to end in "/". Relative endpoint paths then resolve under
        // v3.0/.
        return new Retrofit.Builder()
                .baseUrl("https://api.jamendo.com/v3.0/")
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

    /**
     * Same client settings as the Jamendo builder, and also a new instance per call.
     */
    public Retrofit createDropboxRetrofit() {
        d.g.d.l_2 gsonBuilder = new d.g.d.l_2();
        gsonBuilder.p = true;
        GsonConverterFactory converter = GsonConverterFactory.create(gsonBuilder.a());
        // built but never attached to the client
        k.j0.a_2 logging = new k.j0.a_2();
        logging.a(k.j0.a_2.a_3.BODY);
        y.b_2 clientBuilder = new y.b_2();
        clientBuilder.j = new k.c_2(EqualizerLauncher.getCacheDir(app.getApplicationContext()), 1024 * 1024 * 20);
        clientBuilder.k_3 = null;
        clientBuilder.a(15000L, TimeUnit.MILLISECONDS);
        clientBuilder.b(20000L, TimeUnit.MILLISECONDS);
        y okHttpClient = new y(clientBuilder);

        return new Retrofit.Builder()
                .baseUrl("https://www.dropbox.com/")
                .client(okHttpClient)
                .addConverterFactory(converter)
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
    }

}
