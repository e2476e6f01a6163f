/*
 * Builds the album-screen CoverPresenter on each call. The parent AppComponent's shared lyrics
 * service goes into ConverterModule.createCacheLoader, and the resulting SongArtRepository into
 * createCoverPresenter, with a null check after every step.
 */
package app.di.component;

import app.di.module.ConverterModule;
import app.mvp.contract.CoverPresenter;

import dagger.internal.Preconditions;

public final class DaggerSongComponent implements SongComponent {
  public ConverterModule converterModule;

  public AppComponent appComponent;

  public DaggerSongComponent(Builder builder) {
    this.converterModule = builder.converterModule;
    this.appComponent = builder.appComponent;
  }

  @Override
  public CoverPresenter coverPresenter() {
    // Each call builds a fresh repository and presenter; only the Marker underneath is shared,
    // because the AppComponent caches it.
    return Preconditions.checkNotNull(
        converterModule.createCoverPresenter(
            Preconditions.checkNotNull(
                converterModule.createCacheLoader(
                    Preconditions.checkNotNull(
                        appComponent.getMusicRepository(),
                        "Cannot return null from a non-@Nullable component method")),
                "Cannot return null from a non-@Nullable @Provides method")),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static final class Builder {
    public ConverterModule converterModule;

    public AppComponent appComponent;

    public Builder() {}

    /**
     * ConverterModule falls back to a new default instance. appComponent must be assigned to the
     * public field beforehand, or build() throws IllegalStateException.
     */
    public SongComponent build() {
      if (converterModule == null) {
        this.converterModule = new ConverterModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSongComponent(this);
    }
  }
}
