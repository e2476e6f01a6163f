/*
 * Factory that returns the ListenerApp held by the given ApiModule, and throws
 * NullPointerException if that module was created with a null app.
 */
package app.di.module;

import com.zalnotor.mp3player.music.ListenerApp;

import dagger.internal.Preconditions;

public final class ListenerAppProvider implements dagger.internal.Factory {
  public final ApiModule app;

  public ListenerAppProvider(ApiModule app) {
    this.app = app;
  }

  @Override
  public Object get() {
    ListenerApp listenerApp = this.app.app;
    Preconditions.checkNotNull(listenerApp, "Cannot return null from a non-@Nullable @Provides method");
    return listenerApp;
  }
}
