package app.di.module;

import d.k.w2;

import retrofit2.Retrofit;

/**
 * Each get() builds a new client and Retrofit through createJamendoRetrofit.
 */
public final class JamendoRetrofitProvider implements e.b.b_2 {
  public final ApiModule apiModule;

  public JamendoRetrofitProvider(ApiModule module) {
    this.apiModule = module;
  }

  @Override
  public Object get() {
    Retrofit retrofit = apiModule.createJamendoRetrofit();
    w2.a(retrofit, "Cannot return null from a non-@Nullable @Provides method");
    return retrofit;
  }
}
