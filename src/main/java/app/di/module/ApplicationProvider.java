package app.di.module;

import com.zalnotor.mp3player.music.ListenerApp;

import d.k.w2;

/**
 * Returns the module's app, so every call yields the same instance.
 */
public final class ApplicationProvider implements e.b.b_2 {
  public final ApiModule app;

  public ApplicationProvider(ApiModule app) {
    this.app = app;
  }

  @Override
  public Object get() {
    ListenerApp listenerApp = this.app.app;
    w2.a(listenerApp, "Cannot return null from a non-@Nullable @Provides method");
    return listenerApp;
  }
}
