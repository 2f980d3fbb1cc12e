package app.audio.playback.ui;

import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.PlaybackStateCompat;

import app.playback.MediaSessionConnector;

import kotlin.jvm.internal.Intrinsics;

/**
 * Thin wrapper over MediaControllerCompat. Every query reads the controller's state at call time,
 * and nothing is cached.
 */
public final class MediaControllerWrapper implements PresenterContract {
    public final MediaControllerCompat controller;

    public MediaControllerWrapper(MediaControllerCompat mediaControllerCompat) {
        if (mediaControllerCompat == null) {
            Intrinsics.a("mediaControllerCompat");
            throw null;
        }
        this.controller = mediaControllerCompat;
    }

    public Boolean isPlaying() {
        PlaybackStateCompat playbackState = this.controller.a();
        Intrinsics.a((Object) playbackState, "mediaControllerCompat.playbackState");
        // Reports whether the current state code counts as playing, going by
        // MediaSessionConnector's rule.
        return MediaSessionConnector.isPlayingState(playbackState.c());
    }

    public void registerCallback(MediaControllerCompat.Callback remoteCallback) {
        // A null callback throws at once instead of being registered.
        if (remoteCallback != null) {
            this.controller.b(remoteCallback);
        } else {
            Intrinsics.a("callback");
            throw null;
        }
    }

    public PlaybackStateCompat getPlaybackState() {
        PlaybackStateCompat a = this.controller.a();
        Intrinsics.a((Object) a, "mediaControllerCompat.playbackState");
        return a;
    }
}
