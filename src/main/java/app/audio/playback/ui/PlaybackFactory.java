/*
 * Slot for PlaybackHost that hands out a new ProgressCalculator per call.
 */
package app.audio.playback.ui;

import app.ui.common.Slot;

public final class PlaybackFactory implements Slot<PlaybackHost> {

    public ProgressCalculator createCalculator() {
        return new ProgressCalculator();
    }
}
