package app.di.module;

import d.k.w2;

import retrofit2.Retrofit;

import app.context.AppContextHolder;

/**
 * Combines the module's app with the two lyrics Retrofits into an AppContextHolder.
 */
public final class LyricsServiceProvider implements e.b.b_2 {
  public final LyricsApiModule lyricsModule;

  public final h.a.a_2<Retrofit> kugouRetrofitProvider;

  public final h.a.a_2<Retrofit> audioscrobblerRetrofitProvider;

  public LyricsServiceProvider(
      LyricsApiModule lyricsModule,
      h.a.a_2<Retrofit> kugouRetrofitProvider,
      h.a.a_2<Retrofit> audioscrobblerRetrofitProvider) {
    this.lyricsModule = lyricsModule;
    this.kugouRetrofitProvider = kugouRetrofitProvider;
    this.audioscrobblerRetrofitProvider = audioscrobblerRetrofitProvider;
  }

  /**
   * Each call fetches both Retrofits and builds a new holder.
   */
  @Override
  public Object get() {
    LyricsApiModule module = lyricsModule;
    Retrofit kugouRetrofit = kugouRetrofitProvider.get();
    Retrofit audioscrobblerRetrofit = audioscrobblerRetrofitProvider.get();
    // The argument order (app, Kugou, Audioscrobbler) must match the constructor, since both
    // Retrofits share one type and a swap would still compile.
    AppContextHolder repository = new AppContextHolder(module.app, kugouRetrofit, audioscrobblerRetrofit);
    w2.a(repository, "Cannot return null from a non-@Nullable @Provides method");
    return repository;
  }
}
