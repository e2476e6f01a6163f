package app.mvp.view;

/**
 * Base of every view contract; it declares nothing.
 */
public interface BaseView {
}
