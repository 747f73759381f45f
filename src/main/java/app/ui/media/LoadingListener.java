/*
 * Callback with one method that signals that loading should begin.
 */
package app.ui.media;

public interface LoadingListener {

    void shouldStartLoading();
}
