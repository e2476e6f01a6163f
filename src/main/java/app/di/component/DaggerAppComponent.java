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

/**
 * Wires the network and lyrics providers from the two modules its Builder requires.
 */
public final class DaggerAppComponent implements AppComponent {
  public h.a.a_2<Retrofit> kugouRetrofitProvider;

  public h.a.a_2<Retrofit> audioscrobblerRetrofitProvider;

  public h.a.a_2<Marker> lyricsServiceProvider;

  public h.a.a_2<Retrofit> jamendoRetrofitProvider;

  public h.a.a_2<DownloadSongApi> provideDownloadSongApiProvider;

  public h.a.a_2<Retrofit> dropboxRetrofitProvider;

  public h.a.a_2<DropBoxApi> provideDropBoxApiProvider;

  public DaggerAppComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The order of assignments matters. Each dependent provider receives the fields assigned above
   * it, so moving the Kugou, Audioscrobbler, Jamendo or Dropbox line below its user would pass
   * null.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // the application providers are created but not kept
    e.b.a_2.a(new ListenerAppProvider(builder.apiModule));
    e.b.a_2.a(new ApplicationProvider(builder.apiModule));
    this.kugouRetrofitProvider =
        e.b.a_2.a(new KugouRetrofitProvider(builder.lyricsApiModule));
    this.audioscrobblerRetrofitProvider =
        e.b.a_2.a(new AudioscrobblerRetrofitProvider(builder.lyricsApiModule));
    // Needs both lyrics Retrofit fields, so it must come after them.
    this.lyricsServiceProvider =
        e.b.a_2.a(new LyricsServiceProvider(
            builder.lyricsApiModule, kugouRetrofitProvider, audioscrobblerRetrofitProvider));
    this.jamendoRetrofitProvider =
        e.b.a_2.a(new JamendoRetrofitProvider(builder.apiModule));
    // Depends on jamendoRetrofitProvider, which is assigned just above.
    this.provideDownloadSongApiProvider =
        e.b.a_2.a(
            new DownloadSongProvider(
                builder.apiModule, jamendoRetrofitProvider));
    this.dropboxRetrofitProvider =
        e.b.a_2.a(new DropboxRetrofitProvider(builder.apiModule));
    // Depends on dropboxRetrofitProvider, which is assigned just above.
    this.provideDropBoxApiProvider =
        e.b.a_2.a(
            new DropBoxApiProvider(
                builder.apiModule, dropboxRetrofitProvider));
  }

  /**
   * Builds a new service on every call. The component keeps no reference to it.
   */
  public DownloadSongService downloadService() {
    return new DownloadSongService();
  }

  public Marker getMusicRepository() {
    return lyricsServiceProvider.get();
  }

  public static final class Builder {
    public ApiModule apiModule;

    public LyricsApiModule lyricsApiModule;

    public Builder() {}

    /**
     * Both modules are required. A missing one is reported here with IllegalStateException, which
     * also catches a public field set to null directly.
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
     * Rejects null at once with NullPointerException and returns this for chaining.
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
