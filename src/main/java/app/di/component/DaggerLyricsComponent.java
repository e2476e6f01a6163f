/*
 * Stores a PlaybackModule and the parent AppComponent for a component whose interface declares no
 * methods, so nothing is provided through it. The Builder supplies a default PlaybackModule and
 * requires the AppComponent.
 */
package app.di.component;

import app.di.module.PlaybackModule;
import app.di.module.ActivityModule;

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

  public static final class Builder {
    public PlaybackModule playbackModule;

    public AppComponent appComponent;

    public Builder() {}

    /**
     * Throws IllegalStateException when appComponent was never set through the setter below.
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
      if (activityModule == null) {
        throw new NullPointerException();
      }
      return this;
    }

    /**
     * Null is rejected here with NullPointerException, so build() only sees null when this setter
     * was never called.
     */
    public Builder appComponent(AppComponent appComponent) {
      if (appComponent == null) {
        throw new NullPointerException();
      }
      this.appComponent = appComponent;
      return this;
    }
  }
}
