package app.di.module;

import com.zalnotor.mp3player.music.api.DownloadSongApi;

import d.k.w2;

import retrofit2.Retrofit;

/**
 * Builds the download API from whatever Retrofit its provider yields at get() time.
 */
public final class DownloadSongProvider implements e.b.b_2 {
  public final ApiModule apiModule;

  public final h.a.a_2<Retrofit> retrofitProvider;

  public DownloadSongProvider(ApiModule module, h.a.a_2<Retrofit> retrofitProvider) {
    this.apiModule = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public Object get() {
    // The Retrofit is fetched on each get(), not at construction, so the provider may still be
    // unresolved when this object is created.
    DownloadSongApi api = apiModule.createDownloadSongApi(retrofitProvider.get());
    w2.a(api, "Cannot return null from a non-@Nullable @Provides method");
    return api;
  }
}
