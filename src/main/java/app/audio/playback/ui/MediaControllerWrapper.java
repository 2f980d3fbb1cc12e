/*
 * Adapts a MediaControllerCompat to PresenterContract. It reads the current playback state and the
 * play-when-ready flag from the state's extras, and it can detach a registered controller
 * callback. A null controller is rejected in the constructor.
 */
package app.audio.playback.ui;

import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.PlaybackStateCompat;

import app.playback.MediaSessionConnector;

import kotlin.jvm.internal.Intrinsics;

public final class MediaControllerWrapper implements PresenterContract {
    public final MediaControllerCompat controller;

    public MediaControllerWrapper(MediaControllerCompat mediaControllerCompat) {
        if (mediaControllerCompat == null) {
            Intrinsics.checkNotNullParameter(null, "mediaControllerCompat");
            throw null;
        }
        this.controller = mediaControllerCompat;
    }

    public Boolean isPlaying() {
        PlaybackStateCompat playbackState = this.controller.getPlaybackState();
        // Throws at once if the controller has no playback state yet, for example before the
        // session connects.
        Intrinsics.checkExpressionValueIsNotNull((Object) playbackState, "mediaControllerCompat.playbackState");
        // Reports the playWhenReady flag that MediaSessionConnector puts into the state extras.
        return MediaSessionConnector.getPlayWhenReady(playbackState.getExtras());
    }

    public void unregisterCallback(MediaControllerCompat.Callback remoteCallback) {
        // A null callback throws at once instead of being unregistered.
        if (remoteCallback != null) {
            this.controller.unregisterCallback(remoteCallback);
        } else {
            Intrinsics.checkNotNullParameter(null, "callback");
            throw null;
        }
    }

    public PlaybackStateCompat getPlaybackState() {
        // Applies the same non-null check as isPlaying, so callers never receive a null state.
        PlaybackStateCompat a = this.controller.getPlaybackState();
        Intrinsics.checkExpressionValueIsNotNull((Object) a, "mediaControllerCompat.playbackState");
        return a;
    }
}
