package app.playback

/**
 * The player as the media session sees it, and the Callback through which the player reports back.
 */
interface PlaybackListener {

    fun seekTo(position: Long)

    fun play(source: PlaybackSource)

    val currentPosition: Long

    val isSeekable: Boolean

    val isPlaying: Boolean

    fun getPlaybackStateCode(): Int

    val isPlaybackRequested: Boolean

    fun pause()

    interface Callback {

        fun notifyStopped(code: Int, error: String?)

        fun stopPlayback()

        fun forceUpdatePlaybackState()
    }
}
