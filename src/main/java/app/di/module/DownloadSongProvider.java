/*
 * Factory that takes a Retrofit from the injected provider and has ApiModule turn it into a
 * DownloadSongApi. Whether that Retrofit is new or reused depends on the provider passed in, and a
 * null API throws NullPointerException.
 */
package app.di.module;

import com.zalnotor.mp3player.music.api.DownloadSongApi;

import dagger.internal.Preconditions;

import retrofit2.Retrofit;

public final class DownloadSongProvider implements dagger.internal.Factory {
  public final ApiModule apiModule;

  public final javax.inject.Provider<Retrofit> retrofitProvider;

  public DownloadSongProvider(ApiModule module, javax.inject.Provider<Retrofit> retrofitProvider) {
    this.apiModule = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public Object get() {
    DownloadSongApi api = apiModule.createDownloadSongApi(retrofitProvider.get());
    Preconditions.checkNotNull(api, "Cannot return null from a non-@Nullable @Provides method");
    return api;
  }
}
