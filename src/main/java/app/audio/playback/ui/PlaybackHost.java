/*
 * Empty interface; ProgressCalculator is its implementation shown here.
 */
package app.audio.playback.ui;

public interface PlaybackHost {
}
