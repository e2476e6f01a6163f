/*
 * Factory that asks LyricsApiModule for a new Audioscrobbler Retrofit on each get();
 * DaggerAppComponent wraps it in DoubleCheck, so only one is built. A null result throws
 * NullPointerException.
 */
package app.di.module;

import dagger.internal.Preconditions;

import retrofit2.Retrofit;

public final class AudioscrobblerRetrofitProvider implements dagger.internal.Factory {
  public final LyricsApiModule lyricsModule;

  public AudioscrobblerRetrofitProvider(LyricsApiModule lyricsModule) {
    this.lyricsModule = lyricsModule;
  }

  @Override
  public Object get() {
    Retrofit retrofit = lyricsModule.createAudioscrobblerRetrofit();
    Preconditions.checkNotNull(retrofit, "Cannot return null from a non-@Nullable @Provides method");
    return retrofit;
  }
}
