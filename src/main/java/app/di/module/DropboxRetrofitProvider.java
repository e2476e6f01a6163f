/*
 * Factory that calls ApiModule.createDropboxRetrofit on each get(), so each call builds a new
 * client unless a caching provider wraps it.
 */
package app.di.module;

import dagger.internal.Preconditions;

import retrofit2.Retrofit;

public final class DropboxRetrofitProvider implements dagger.internal.Factory {
  public final ApiModule apiModule;

  public DropboxRetrofitProvider(ApiModule module) {
    this.apiModule = module;
  }

  @Override
  public Object get() {
    Retrofit retrofit = apiModule.createDropboxRetrofit();
    Preconditions.checkNotNull(retrofit, "Cannot return null from a non-@Nullable @Provides method");
    return retrofit;
  }
}
