/*
 * Declares no methods, so a component of this type exposes no objects.
 */
package app.di.component;

public interface LyricsComponent {
}
