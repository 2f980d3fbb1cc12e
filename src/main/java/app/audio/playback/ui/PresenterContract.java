/*
 * Empty contract returned by connectMediaController, implemented by MediaControllerWrapper.
 */
package app.audio.playback.ui;

public interface PresenterContract {
}
