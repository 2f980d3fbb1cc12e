/*
 * Holds a static counter, lastId, that starts at zero.
 */
package app.audio.playback.ui;

public final class PlaybackIds {
    public static int lastId;

    static {
        lastId = 0;
    }

}
