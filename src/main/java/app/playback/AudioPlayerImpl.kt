/*
 * Plays one PlaybackSource at a time through an ExoPlayer SimpleExoPlayer, coordinating audio
 * focus, the becoming-noisy broadcast, a Wi-Fi lock and a background download worker for the same
 * source. play requests focus, registers the noisy receiver, prepares the source and then applies
 * the focus state, which sets the volume or pauses; AudioFocusListener feeds later focus changes
 * back through the companion accessors. Sources with overrideDuration loop, and progress counts
 * the loops so currentPosition and seekTo present one continuous timeline. Player events become
 * callback notifications and PlaybackState codes.
 */
package app.playback

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.media.AudioManager
import android.media.session.PlaybackState.STATE_BUFFERING
import android.media.session.PlaybackState.STATE_ERROR
import android.media.session.PlaybackState.STATE_NONE
import android.media.session.PlaybackState.STATE_PAUSED
import android.media.session.PlaybackState.STATE_PLAYING
import android.media.session.PlaybackState.STATE_STOPPED
import android.net.Uri
import app.fit.RemoteLog
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.DefaultLoadControl
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.ExoPlayerFactory
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.audio.AudioAttributes
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory
import com.google.android.exoplayer2.source.ExtractorMediaSource
import com.google.android.exoplayer2.source.TrackGroupArray
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.trackselection.TrackSelectionArray
import com.google.android.exoplayer2.upstream.DefaultAllocator
import com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy
import com.ralvenix.puremind.android.audio.AudioService
import kotlin.math.roundToLong

class AudioPlayerImpl(context: Context) : PlaybackListener {
    private val appContext = context.applicationContext
    /** The application context, under the name MediaSessionConnector reads. */
    @JvmField val context: Context = appContext
    @JvmField val audioManager = context.applicationContext
            .getSystemService(Context.AUDIO_SERVICE) as AudioManager

    /**
     * Receives error, stop and state-update notifications from PlayerEventListener; while it is
     * null those events are dropped.
     */
    @JvmField var callback: PlaybackListener.Callback? = null
    private val listener: PlaybackListener.Callback?
        get() = callback
    private val playerListener = PlayerEventListener()

    /**
     * Shared download task whose worker is replaced by updateDownloadAction and read by
     * getDownloadOffset and release2.
     */
    private val downloadManager = DownloadTaskProvider.downloadTask

    private val noisyFilter = IntentFilter(AudioManager.ACTION_AUDIO_BECOMING_NOISY)
    /**
     * Pausing goes through AudioService's pause intent, and only while playback is playing or
     * waiting to start on focus.
     */
    private val noisyReceiver = object : BroadcastReceiver() {
        override fun onReceive(c: Context, intent: Intent) {
            if (AudioManager.ACTION_AUDIO_BECOMING_NOISY == intent.action) {
                tagProvider
                if (isPlaybackRequested) {
                    appContext.startService(AudioService.createPauseIntent(appContext))
                }
            }
        }
    }
    /**
     * Guards registration so the receiver is never registered twice and never unregistered while
     * not registered, which Android rejects with an exception.
     */
    @JvmField var receiverRegistered: Boolean = false
    /** The noisy receiver, under the name MediaSessionConnector unregisters. */
    @JvmField val broadcastReceiver: BroadcastReceiver = noisyReceiver

    @JvmField var source: PlaybackSource? = null
    /**
     * Number of completed loops of the current source; seekOffset multiplies it by the player's
     * duration to place the current loop on a continuous timeline.
     */
    private var progress = 0

    @JvmField var player: SimpleExoPlayer? = null
    /**
     * Created on first use; acquired after each fresh prepare and released by release2, which
     * pause also calls.
     */
    private val wifiLock by lazy(WifiLockProvider(context))

    /**
     * Starts without focus; play sets it from the focus request and AudioFocusListener updates it
     * through setFocusState.
     */
    @JvmField var audioFocusState = AUDIO_NO_FOCUS_NO_DUCK
    private var focusState: Int
        get() = audioFocusState
        set(value) { audioFocusState = value }
    private val focusChangeListener = AudioFocusListener (this)
    /** The focus listener, under the name MediaSessionConnector abandons focus with. */
    @JvmField val audioFocusListener: AudioManager.OnAudioFocusChangeListener = focusChangeListener
    /**
     * Set by play, or by AudioFocusListener, so that the next updateVolumeForFocus with focus
     * starts playback once; cleared after that or by a full release.
     */
    private var resumeOnFocus: Boolean = false
    @JvmField var pausedByFocusLoss: Boolean = false
    @JvmField val tagProvider: () -> String = AudioPlayerImplTagProvider(this)

    // Set by a player error, cleared when a source is prepared
    private var errorType: Int? = null

    /**
     * Applies focusState to the player: no focus pauses, ducking drops the volume to 0.2, full
     * focus restores 1.0, and a pending resumeOnFocus starts playback. Does nothing before a
     * player exists, so play must prepare the source first.
     */
    private fun updateVolumeForFocus() {
        tagProvider
        val player = this.player
        when {
            player == null -> {}
            focusState == AUDIO_NO_FOCUS_NO_DUCK -> pause()
            else -> {
                registerNoisyReceiver()
                player.volume = when (focusState) {
                    AUDIO_FOCUSED -> 1.0f
                    AUDIO_NO_FOCUS_CAN_DUCK -> 0.2f
                    else -> 1.0f
                }
                if (resumeOnFocus) {
                    player.playWhenReady = true
                    resumeOnFocus = false
                }
            }
        }
    }

    companion object {
        private const val AUDIO_NO_FOCUS_NO_DUCK = 0
        private const val AUDIO_NO_FOCUS_CAN_DUCK = 1
        private const val AUDIO_FOCUSED = 2

        /**
         * One data source factory shared by every instance, fetched from PlaybackComponents on
         * first use.
         */
        private val dataSourceFactory by lazy { PlaybackComponents.INSTANCE.dataSourceFactory2 }

        // Accessors for AudioFocusListener
        @JvmStatic fun getTagProvider(player: AudioPlayerImpl): () -> String = player.tagProvider

        @JvmStatic fun setFocusState(player: AudioPlayerImpl, state: Int) {
            player.focusState = state
        }

        @JvmStatic fun setResumeOnFocus(player: AudioPlayerImpl, resume: Boolean) {
            player.resumeOnFocus = resume
        }

        @JvmStatic fun applyFocusState(player: AudioPlayerImpl) {
            player.updateVolumeForFocus()
        }
    }

    /** release2, as MediaSessionConnector calls it. */
    fun releasePlayer(staticInfo: Boolean) = release2(staticInfo)

    /** The downloaded part of the source as a position in ms, as MediaSessionConnector reads it. */
    fun getBufferedPosition(player: SimpleExoPlayer, source: PlaybackSource): Long = getDownloadOffset(player, source)

    /** pause, as MediaSessionConnector calls it. */
    fun pause0() = pause()

    /**
     * Turns the worker's download percentage into a playback position, only when the worker
     * matches this source's action and reports a non-negative percentage; otherwise, or with
     * unknown duration, the result is 0. For example 40% of a 300000 ms duration gives 120000.
     */
    private fun getDownloadOffset(player: ExoPlayer, d: PlaybackSource): Long {
        val action = d.downloadAction
        val worker = downloadManager.worker
        val percentage: Float? = worker
                ?.takeIf { it.matchesAction(action) }
                ?.downloader?.downloadPercentage
                ?.takeIf { it >= 0 }

        return when {
            percentage == null || player.duration == C.TIME_UNSET -> 0L
            else -> (percentage * player.duration / 100f).roundToLong()
        }.also {
            tagProvider
        }
    }

    /**
     * With staticInfo false only the Wi-Fi lock is released and the player stays usable; with true
     * the source, download worker, focus flags, loop count and player are all torn down, so the
     * next prepareSource builds a new player.
     */
    private fun release2(staticInfo: Boolean) {
        tagProvider
        if (wifiLock.isHeld) {
            wifiLock.release()
        }
        if (staticInfo) {
            source = null
            downloadManager.worker?.let {
                it.cancel()
                it.stop()
            }
            pausedByFocusLoss = false
            resumeOnFocus = false
            progress = 0

            player?.removeListener(playerListener)
            player?.release()
            player = null
        }
    }

    override fun seekTo(position: Long) {
        tagProvider

        val player = this.player
        if (player == null) return

        registerNoisyReceiver()
        if (player.duration != 0L && player.duration != C.TIME_UNSET) {
            progress = (position / player.duration).toInt()
        }
        // Read after progress is updated: with duration 100000 and position 250000, progress
        // becomes 2, the offset is 200000 and the player seeks to 50000 inside the current loop.
        // Sources without overrideDuration have no offset and seek directly.
        val offset = seekOffset
        if (offset != null) {
            if (position - offset < 0) tagProvider
            player.seekTo(position - offset)
        } else {
            player.seekTo(position)
        }
    }

    override fun play(source: PlaybackSource) {
        tagProvider

        // A new play request clears the focus-loss marker and asks updateVolumeForFocus to start
        // playback once focus is held.
        pausedByFocusLoss = false
        resumeOnFocus = true

        // A denied request leaves the state at no focus, so the updateVolumeForFocus call below
        // pauses instead of playing.
        focusState = if (audioManager.requestAudioFocus(focusChangeListener,
                        AudioManager.STREAM_MUSIC,
                        AudioManager.AUDIOFOCUS_GAIN) == AudioManager.AUDIOFOCUS_REQUEST_GRANTED)
                        AUDIO_FOCUSED
                    else
                        AUDIO_NO_FOCUS_NO_DUCK
        registerNoisyReceiver()
        prepareSource(source)
        updateVolumeForFocus()
    }

    /**
     * Adds the loop offset so looping sources report time across loops: duration 100000, progress
     * 2 and player position 30000 give 230000. Without a player the position is 0.
     */
    override val currentPosition: Long
        get() {
            val player = this.player
            return player?.let {
                val offset = seekOffset
                when {
                    offset != null -> offset + it.currentPosition
                    else -> it.currentPosition
                }
            } ?: 0L
        }

    override val isSeekable: Boolean
        get() = true

    /**
     * Reflects the requested state, so it is already true while buffering with playWhenReady set.
     */
    override val isPlaying: Boolean
        get() = player?.playWhenReady == true

    /**
     * Non-null only for a source with overrideDuration on a player with known, non-zero duration;
     * it is then the start of the current loop, duration times progress.
     */
    private val seekOffset: Long?
        get() = player
                ?.takeIf{
                    val src = source
                    src != null && src.overrideDuration != null && it.duration != 0L
                        && it.duration != C.TIME_UNSET
                }
                ?.let {
                    it.duration * progress
                }

    /**
     * Clears any earlier error, then compares sources by uri (PlaybackSource equality). A
     * different source, or no player yet, resets the loop count and download worker and prepares a
     * fresh media source on the existing or a new player; the same source with a player only
     * re-prepares if the player is idle or ended.
     */
    fun prepareSource(i: PlaybackSource) {
        errorType = null
        val isNew = i != source
        source = i

        val existingPlayer = player
        when {
            isNew || existingPlayer == null -> {
                // Releases only the Wi-Fi lock here; the player is kept and reused below.
                release2(staticInfo = false)
                progress = 0
                updateDownloadAction(i)

                // Load control: minimum and maximum buffer both 60 s, 5 s needed to start and to
                // resume after rebuffering, 64 KiB allocation segments, no byte target, and time
                // thresholds taking priority over size.
                val player = existingPlayer ?: ExoPlayerFactory.newSimpleInstance(
                        appContext,
                        DefaultRenderersFactory(appContext),
                        DefaultTrackSelector(),
                        DefaultLoadControl.Builder()
                            .setAllocator(DefaultAllocator (true, 65536, 0))
                            .setBufferDurationsMs(60000, 60000, 5000, 5000)
                            .setTargetBufferBytes(C.LENGTH_UNSET)
                            .setPrioritizeTimeOverSizeThresholds(true)
                            .build()
                    ).also {
                        it.addListener(playerListener)
                        this.player = it
                    }
                // Sources with overrideDuration loop the single item, and each transition
                // increments progress. Set for a reused player too, as its last source may differ.
                player.repeatMode =
                    if (i.overrideDuration != null) Player.REPEAT_MODE_ONE else Player.REPEAT_MODE_OFF
                // The false argument keeps ExoPlayer from handling audio focus itself; this class
                // does that through AudioFocusListener.
                player.setAudioAttributes(AudioAttributes.Builder()
                        .setContentType(C.CONTENT_TYPE_MUSIC)
                        .setUsage(C.USAGE_MEDIA)
                        .build(), false)
                player.prepare(
                        ExtractorMediaSource(
                                Uri.parse(i.uri),
                                dataSourceFactory,
                                DefaultExtractorsFactory(),
                                DefaultLoadErrorHandlingPolicy(),
                                null /* customCacheKey */,
                                1024 * 1024, /* continueLoadingCheckIntervalBytes */
                                null
                        )
                )
                wifiLock.acquire()
            }
            else -> {
                tagProvider
                updateDownloadAction(i)
                val playbackState = existingPlayer.playbackState
                // A player already buffering or ready is left alone; idle or ended players are
                // re-prepared with resetPosition and resetState false, so their position is kept.
                if (playbackState == Player.STATE_BUFFERING || playbackState == Player.STATE_READY) {
                    tagProvider
                } else {
                    existingPlayer.prepare(
                            ExtractorMediaSource(
                                    Uri.parse(i.uri),
                                    dataSourceFactory,
                                    DefaultExtractorsFactory(),
                                    DefaultLoadErrorHandlingPolicy(),
                                    null /* customCacheKey */,
                                    1024 * 1024 /* continueLoadingCheckIntervalBytes */,
                                    null
                                ),
                            false,
                            false
                    )
                }
            }
        }
    }

    /**
     * A worker on another action, or in a state other than 1 or 2, is cancelled, stopped and
     * replaced; state 2 is left alone; state 1 only gets stopped set. With no worker one is
     * created. New workers take the download task's handler, helper and retry settings and start
     * at once.
     */
    private fun updateDownloadAction(d: PlaybackSource) {
        val action = d.downloadAction
        var updateNeeded = false
        downloadManager.worker?.let {
            val actionChanged = it.action != action
            when {
                actionChanged -> {
                    it.cancel()
                    it.stop()
                    updateNeeded = true
                }
                it.state == 2 -> {  }
                it.state == 1 -> {
                    it.stopped = true
                }
                else -> {
                    it.cancel()
                    it.stop()
                    updateNeeded = true
                }
            }
        } ?: run {
            updateNeeded = true
        }
        if (updateNeeded) {
            downloadManager.worker = DownloadTask.DownloadWorker(action, downloadManager.handler, downloadManager.constructorHelper, downloadManager.maxRetries, downloadManager.retryDelayMs)
            downloadManager.worker!!.start()
        }
    }


    /**
     * No player gives NONE, a recorded error gives ERROR until the next prepareSource, IDLE shows
     * as PAUSED, and READY is STOPPED after a focus loss, otherwise PLAYING or PAUSED by
     * playWhenReady.
     */
    override fun getPlaybackStateCode(): Int {
        val player = this.player
        return when {
            player == null -> STATE_NONE
            errorType != null -> STATE_ERROR
            else -> when (player.playbackState) {
                Player.STATE_IDLE -> STATE_PAUSED
                Player.STATE_BUFFERING -> STATE_BUFFERING
                Player.STATE_READY ->
                        when {
                            pausedByFocusLoss -> STATE_STOPPED
                            isPlaying -> STATE_PLAYING
                            else -> STATE_PAUSED
                        }
                Player.STATE_ENDED -> STATE_STOPPED
                else -> STATE_NONE
            }
        }
    }

    /**
     * True while playing or while play waits for focus to start playback; the noisy receiver
     * checks it.
     */
    override val isPlaybackRequested: Boolean
        get() = resumeOnFocus || isPlaying

    /**
     * Pauses without releasing the player: playWhenReady goes false, the Wi-Fi lock is dropped and
     * the noisy receiver unregistered until play or seekTo registers it again.
     */
    override fun pause() {
        player?.playWhenReady = false
        release2(staticInfo = false)
        if (receiverRegistered) {
            appContext.unregisterReceiver(noisyReceiver)
            receiverRegistered = false
        }
    }

    private fun registerNoisyReceiver() {
        if (!receiverRegistered) {
            appContext.registerReceiver(noisyReceiver, noisyFilter)
            receiverRegistered = true
        }
    }

    private inner class PlayerEventListener : Player.EventListener {

        override fun onLoadingChanged (isLoading: Boolean) {
            tagProvider
        }

        override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters) {
            tagProvider
        }

        /**
         * Records error.type so getPlaybackStateCode reports ERROR until prepareSource clears it,
         * and passes the type plus the cause's message to the callback.
         */
        override fun onPlayerError(error: ExoPlaybackException) {
            val what = when (error.type) {
                ExoPlaybackException.TYPE_RENDERER -> error.rendererException.message
                ExoPlaybackException.TYPE_SOURCE -> error.sourceException.message
                ExoPlaybackException.TYPE_UNEXPECTED -> error.unexpectedException.message
                else -> "Unknown: $error"
            }
            tagProvider
            errorType = error.type
            listener?.notifyStopped(error.type, "ExoPlayer error $what")
        }

        /**
         * Buffering, idle and ready ask the callback to refresh its playback state; ended asks it
         * to stop playback. Exceptions are logged through RemoteLog and not thrown back into the
         * player.
         */
        override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
            try {
                tagProvider
                when (playbackState) {
                    Player.STATE_BUFFERING, Player.STATE_IDLE, Player.STATE_READY ->
                        listener?.let {
                            getPlaybackStateCode()
                            it.forceUpdatePlaybackState()
                        }
                    Player.STATE_ENDED ->
                        listener?.let {
                            try {
                                it.stopPlayback()
                            } catch (e: Exception) {
                                RemoteLog.logThrowable(e)
                            }
                        }
                }
            } catch (e: Exception) {
                RemoteLog.logThrowable(e)
            }
        }

        override fun onPositionDiscontinuity(reason: Int) {
            tagProvider
            when (reason) {
                Player.DISCONTINUITY_REASON_SEEK_ADJUSTMENT,
                Player.DISCONTINUITY_REASON_SEEK,
                Player.DISCONTINUITY_REASON_INTERNAL -> {}
                // Only automatic transitions of a source with overrideDuration count as a loop;
                // seeks, seek adjustments and internal discontinuities leave progress alone, as
                // seekTo sets it directly.
                Player.DISCONTINUITY_REASON_AUTO_TRANSITION ->
                    source?.overrideDuration
                        ?.let { _ -> progress++ }
                else -> {}
            }
        }

        override fun onRepeatModeChanged(repeatMode: Int) {
            tagProvider
        }

        override fun onSeekProcessed() {
            tagProvider
        }

        override fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean) {
            tagProvider
        }

        override fun onTimelineChanged(timeline: Timeline, manifest: Any?, reason: Int) {
            tagProvider
        }

        override fun onTracksChanged(trackGroups: TrackGroupArray, trackSelections: TrackSelectionArray) {
            tagProvider
        }
    }
}
