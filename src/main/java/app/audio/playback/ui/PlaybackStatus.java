/*
 * Three stages of playback: not started, started, or completed.
 */
package app.audio.playback.ui;

public enum PlaybackStatus {
    NOT_STARTED,
    STARTED,
    COMPLETED;

}
