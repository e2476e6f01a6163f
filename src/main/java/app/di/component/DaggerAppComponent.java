/*
 * Wires the app-wide object graph by hand, in the style of Dagger's generated code. The Builder
 * collects an ApiModule and a LyricsApiModule, and the constructor runs initialize, which wraps
 * each factory from app.di.module in DoubleCheck so each object is built on its first get() and
 * then reused. The lyrics service provider depends on the Kugou and Audioscrobbler Retrofit
 * providers, and the download and Dropbox API providers depend on the Jamendo and Dropbox ones, so
 * those dependencies are created first. getMusicRepository hands out the one cached lyrics
 * service, while downloadService builds a new service on every call.
 */
package app.di.component;

import com.zalnotor.mp3player.music.api.DownloadSongApi;
import com.zalnotor.mp3player.music.api.model.DropBoxApi;
import com.zalnotor.mp3player.music.receiver.DownloadSongService;

import app.event.Marker;
import app.di.module.ApiModule;
import app.di.module.DownloadSongProvider;
import app.di.module.DropBoxApiProvider;
import app.di.module.DropboxRetrofitProvider;
import app.di.module.JamendoRetrofitProvider;
import app.di.module.KugouRetrofitProvider;
import app.di.module.AudioscrobblerRetrofitProvider;
import app.di.module.ApplicationProvider;
import app.di.module.ListenerAppProvider;
import app.di.module.LyricsApiModule;
import app.di.module.LyricsServiceProvider;

import retrofit2.Retrofit;

public final class DaggerAppComponent implements AppComponent {
  /**
   * Cached per component; the Retrofit is built on the first get(), not inside initialize.
   */
  public javax.inject.Provider<Retrofit> kugouRetrofitProvider;

  public javax.inject.Provider<Retrofit> audioscrobblerRetrofitProvider;

  /**
   * Holds the single lyrics service that getMusicRepository returns; its first get() also builds
   * both lyrics Retrofits.
   */
  public javax.inject.Provider<Marker> lyricsServiceProvider;

  public javax.inject.Provider<Retrofit> jamendoRetrofitProvider;

  public javax.inject.Provider<DownloadSongApi> provideDownloadSongApiProvider;

  public javax.inject.Provider<Retrofit> dropboxRetrofitProvider;

  public javax.inject.Provider<DropBoxApi> provideDropBoxApiProvider;

  /**
   * Builder.build() checks both modules for null before calling this. Calling it directly skips
   * that check, and a null module then throws NullPointerException only when a provider that uses
   * it first runs get().
   */
  public DaggerAppComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // the application providers are created but not kept
    dagger.internal.DoubleCheck.provider(new ListenerAppProvider(builder.apiModule));
    dagger.internal.DoubleCheck.provider(new ApplicationProvider(builder.apiModule));
    // These fields must be assigned before the providers below are constructed, because Java
    // passes the field's current value. A provider captured while still null would throw on its
    // first get().
    this.kugouRetrofitProvider =
        dagger.internal.DoubleCheck.provider(new KugouRetrofitProvider(builder.lyricsApiModule));
    this.audioscrobblerRetrofitProvider =
        dagger.internal.DoubleCheck.provider(new AudioscrobblerRetrofitProvider(builder.lyricsApiModule));
    this.lyricsServiceProvider =
        dagger.internal.DoubleCheck.provider(new LyricsServiceProvider(
            builder.lyricsApiModule, kugouRetrofitProvider, audioscrobblerRetrofitProvider));
    this.jamendoRetrofitProvider =
        dagger.internal.DoubleCheck.provider(new JamendoRetrofitProvider(builder.apiModule));
    // Captures jamendoRetrofitProvider, so the download API and any other user of that provider
    // share one Retrofit.
    this.provideDownloadSongApiProvider =
        dagger.internal.DoubleCheck.provider(
            new DownloadSongProvider(
                builder.apiModule, jamendoRetrofitProvider));
    this.dropboxRetrofitProvider =
        dagger.internal.DoubleCheck.provider(new DropboxRetrofitProvider(builder.apiModule));
    this.provideDropBoxApiProvider =
        dagger.internal.DoubleCheck.provider(
            new DropBoxApiProvider(
                builder.apiModule, dropboxRetrofitProvider));
  }

  /**
   * Not cached, so each call returns a new DownloadSongService.
   */
  public DownloadSongService downloadService() {
    return new DownloadSongService();
  }

  public Marker getMusicRepository() {
    // DoubleCheck makes every call after the first return the same instance.
    return lyricsServiceProvider.get();
  }

  public static final class Builder {
    public ApiModule apiModule;

    public LyricsApiModule lyricsApiModule;

    public Builder() {}

    /**
     * Both modules are required; an unset one fails here with an IllegalStateException naming the
     * module class.
     */
    public AppComponent build() {
      if (apiModule == null) {
        throw new IllegalStateException(ApiModule.class.getCanonicalName() + " must be set");
      }
      if (lyricsApiModule == null) {
        throw new IllegalStateException(
            LyricsApiModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerAppComponent(this);
    }

    /**
     * Null is rejected at once, so build() can only fail for a module that was never set.
     */
    public Builder apiModule(ApiModule apiModule) {
      if (apiModule == null) {
        throw new NullPointerException();
      }
      this.apiModule = apiModule;
      return this;
    }

    public Builder lyricsApiModule(LyricsApiModule lyricsApiModule) {
      if (lyricsApiModule == null) {
        throw new NullPointerException();
      }
      this.lyricsApiModule = lyricsApiModule;
      return this;
    }
  }
}
