package app.playback;

/**
 * The player as the media session sees it, and the Callback through which the player reports back.
 */
public interface PlaybackListener {

    void seekTo(long position);

    void play(PlaybackSource source);

    long getCurrentPosition();

    boolean isSeekable();

    boolean isPlaying();

    int getPlaybackStateCode();

    boolean isPlaybackRequested();

    void pause();

    public static interface Callback {

        void notifyStopped(int code, String error);

        void stopPlayback();

        void forceUpdatePlaybackState();
    }
}
