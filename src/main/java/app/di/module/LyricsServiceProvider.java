/*
 * Factory that builds the app-wide lyrics service. It pulls the Kugou and Audioscrobbler Retrofits
 * from their providers and passes them, with the ListenerApp from LyricsApiModule, to a new
 * AppContextHolder. DaggerAppComponent caches that holder and returns it through
 * getMusicRepository.
 */
package app.di.module;

import dagger.internal.Preconditions;

import retrofit2.Retrofit;

import app.data.AppContextHolder;

public final class LyricsServiceProvider implements dagger.internal.Factory {
  public final LyricsApiModule lyricsModule;

  public final javax.inject.Provider<Retrofit> kugouRetrofitProvider;

  public final javax.inject.Provider<Retrofit> audioscrobblerRetrofitProvider;

  public LyricsServiceProvider(
      LyricsApiModule lyricsModule,
      javax.inject.Provider<Retrofit> kugouRetrofitProvider,
      javax.inject.Provider<Retrofit> audioscrobblerRetrofitProvider) {
    this.lyricsModule = lyricsModule;
    this.kugouRetrofitProvider = kugouRetrofitProvider;
    this.audioscrobblerRetrofitProvider = audioscrobblerRetrofitProvider;
  }

  @Override
  public Object get() {
    LyricsApiModule module = lyricsModule;
    // Both providers are wrapped in DoubleCheck in DaggerAppComponent, so these calls build each
    // Retrofit once and then reuse it.
    Retrofit kugouRetrofit = kugouRetrofitProvider.get();
    Retrofit audioscrobblerRetrofit = audioscrobblerRetrofitProvider.get();
    AppContextHolder repository = new AppContextHolder(module.app, kugouRetrofit, audioscrobblerRetrofit);
    Preconditions.checkNotNull(repository, "Cannot return null from a non-@Nullable @Provides method");
    return repository;
  }
}
