package app.di.component;

import app.di.module.PlaybackModule;
import app.di.module.ActivityModule;
import app.mvp.contract.SongEditPresenter;

import dagger.internal.Preconditions;

/**
 * Keeps the playback module and app component. An activity module passed to the Builder is not
 * stored.
 */
public final class DaggerLyricsComponent implements LyricsComponent {
  public PlaybackModule playbackModule;

  public AppComponent appComponent;

  public DaggerLyricsComponent(Builder builder) {
    this.playbackModule = builder.playbackModule;
    this.appComponent = builder.appComponent;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public SongEditPresenter songEditPresenter() {
    return Preconditions.checkNotNull(
        playbackModule.createPlaybackController(
            Preconditions.checkNotNull(
                playbackModule.createPlaybackQueue(
                    Preconditions.checkNotNull(
                        appComponent.getMusicRepository(),
                        "Cannot return null from a non-@Nullable component method")),
                "Cannot return null from a non-@Nullable @Provides method")),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static final class Builder {
    public PlaybackModule playbackModule;

    public AppComponent appComponent;

    public Builder() {}

    /**
     * Builds a new PlaybackModule when none is set. A null appComponent throws
     * IllegalStateException.
     */
    public LyricsComponent build() {
      if (playbackModule == null) {
        this.playbackModule = new PlaybackModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerLyricsComponent(this);
    }

    /**
     * The module instance is not used by the component; this method only checks for null.
     */
    @Deprecated
    public Builder activityModule(ActivityModule activityModule) {
      dagger.internal.Preconditions.checkNotNull(activityModule);
      return this;
    }

    /**
     * Null fails here with NullPointerException rather than later in build.
     */
    public Builder appComponent(AppComponent appComponent) {
      dagger.internal.Preconditions.checkNotNull(appComponent);
      this.appComponent = appComponent;
      return this;
    }
  }
}
