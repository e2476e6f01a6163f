package app.di.module;

import com.zalnotor.mp3player.music.ListenerApp;

import java.util.concurrent.TimeUnit;

import k.y;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import app.equalizer.EqualizerLauncher;

/**
 * Holds the app whose context picks the directory for both HTTP clients. The two builders differ
 * only in base URL.
 */
public class LyricsApiModule {

    public final ListenerApp app;


    public LyricsApiModule(ListenerApp app) {
        this.app = app;
    }

    /**
     * Uses default Gson settings, unlike ApiModule, which sets a flag on its builder first.
     */
    public Retrofit createKugouRetrofit() {

        GsonConverterFactory converter = GsonConverterFactory.create(new d.g.d.l_2().a());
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

        // Retrofit requires the trailing "/". Relative paths resolve under this host root.
        return new Retrofit.Builder()
                .baseUrl("http://lyrics.kugou.com/")
                .client(okHttpClient)
                .addConverterFactory(converter)
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
    }

    public Retrofit createAudioscrobblerRetrofit() {

        GsonConverterFactory converter = GsonConverterFactory.create(new d.g.d.l_2().a());
        // built but never attached to the client
        k.j0.a_2 logging = new k.j0.a_2();
        logging.a(k.j0.a_2.a_3.BODY);
        y.b_2 clientBuilder = new y.b_2();
        clientBuilder.j = new k.c_2(EqualizerLauncher.getCacheDir(app.getApplicationContext()), 1024 * 1024 * 20);
        clientBuilder.k_3 = null;
        clientBuilder.a(15000L, TimeUnit.MILLISECONDS);
        clientBuilder.b(20000L, TimeUnit.MILLISECONDS);
        y okHttpClient = new y(clientBuilder);

        // Relative paths resolve under 2.0/, which is why the trailing "/" is needed.
        return new Retrofit.Builder()
                .baseUrl("http://ws.audioscrobbler.com/2.0/")
                .client(okHttpClient)
                .addConverterFactory(converter)
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
    }

}
