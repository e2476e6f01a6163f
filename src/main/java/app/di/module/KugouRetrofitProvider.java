package app.di.module;

import d.k.w2;

import retrofit2.Retrofit;

/**
 * Each get() builds a new client and Retrofit through createKugouRetrofit.
 */
public final class KugouRetrofitProvider implements e.b.b_2 {
  public final LyricsApiModule lyricsModule;

  public KugouRetrofitProvider(LyricsApiModule lyricsModule) {
    this.lyricsModule = lyricsModule;
  }

  @Override
  public Object get() {
    Retrofit retrofit = lyricsModule.createKugouRetrofit();
    w2.a(retrofit, "Cannot return null from a non-@Nullable @Provides method");
    return retrofit;
  }
}
