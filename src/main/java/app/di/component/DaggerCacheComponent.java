/*
 * Builds the artist-picture presenter on demand. The parent AppComponent's shared lyrics service
 * goes to PlayerModule.createPlayerQueue, and the repository that returns is handed to
 * createPlayer. Nothing is cached, so each call yields a new repository and presenter.
 */
package app.di.component;

import app.di.module.PlayerModule;
import app.mvp.contract.ArtistSongsPresenter;

import dagger.internal.Preconditions;

public final class DaggerCacheComponent implements CacheComponent {
  public PlayerModule playerModule;

  public AppComponent appComponent;

  public DaggerCacheComponent(Builder builder) {
    this.playerModule = builder.playerModule;
    this.appComponent = builder.appComponent;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public ArtistSongsPresenter artistSongsPresenter() {
    // A null at any step throws NullPointerException with the given message instead of passing
    // null on.
    return Preconditions.checkNotNull(
        playerModule.createPlayer(
            Preconditions.checkNotNull(
                playerModule.createPlayerQueue(
                    Preconditions.checkNotNull(
                        appComponent.getMusicRepository(),
                        "Cannot return null from a non-@Nullable component method")),
                "Cannot return null from a non-@Nullable @Provides method")),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static final class Builder {
    public PlayerModule playerModule;

    public AppComponent appComponent;

    public Builder() {}

    /**
     * A missing PlayerModule is replaced by a default instance, but a missing AppComponent throws.
     */
    public CacheComponent build() {
      if (playerModule == null) {
        this.playerModule = new PlayerModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerCacheComponent(this);
    }

    public Builder appComponent(AppComponent appComponent) {
      if (appComponent == null) {
        throw new NullPointerException();
      }
      this.appComponent = appComponent;
      return this;
    }
  }
}
