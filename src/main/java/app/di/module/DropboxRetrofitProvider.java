package app.di.module;

import d.k.w2;

import retrofit2.Retrofit;

/**
 * Each get() builds a new client and Retrofit through createDropboxRetrofit.
 */
public final class DropboxRetrofitProvider implements e.b.b_2 {
  public final ApiModule apiModule;

  public DropboxRetrofitProvider(ApiModule module) {
    this.apiModule = module;
  }

  @Override
  public Object get() {
    Retrofit retrofit = apiModule.createDropboxRetrofit();
    w2.a(retrofit, "Cannot return null from a non-@Nullable @Provides method");
    return retrofit;
  }
}
