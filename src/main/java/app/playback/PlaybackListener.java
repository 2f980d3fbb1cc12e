package app.playback;

/**
 * Declares no methods, only an empty nested Callback interface.
 */
public interface PlaybackListener {

    public static interface Callback {}
}
