/*
 * Factory that calls LyricsApiModule.createKugouRetrofit on each get(), so each call builds a new
 * client unless a caching provider wraps it; a null result throws.
 */
package app.di.module;

import dagger.internal.Preconditions;

import retrofit2.Retrofit;

public final class KugouRetrofitProvider implements dagger.internal.Factory {
  public final LyricsApiModule lyricsModule;

  public KugouRetrofitProvider(LyricsApiModule lyricsModule) {
    this.lyricsModule = lyricsModule;
  }

  @Override
  public Object get() {
    Retrofit retrofit = lyricsModule.createKugouRetrofit();
    Preconditions.checkNotNull(retrofit, "Cannot return null from a non-@Nullable @Provides method");
    return retrofit;
  }
}
