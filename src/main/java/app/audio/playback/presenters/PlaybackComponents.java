/*
 * Bundles a playback screen with a context holder and a connectivity status, both created new for
 * each instance.
 */
package app.audio.playback.presenters;

import app.audio.playback.ui.PlaybackScreen;
import app.core.context.AppContextHolder;
import app.network.ConnectivityStatus;
import app.ui.common.Flag;
import app.ui.common.Token;

public final class PlaybackComponents {
    public final PlaybackScreen playbackView;
    public final Token contextProvider = new AppContextHolder();
    public final Flag networkStateProvider = new ConnectivityStatus();

    // The marker parameter is unused; it only distinguishes this constructor.
    public PlaybackComponents(PlaybackScreen playbackView, kotlin.jvm.internal.DefaultConstructorMarker marker) {
        this.playbackView = playbackView;
    }

    /**
     * Rejects a null screen with a NullPointerException naming playbackView, then builds the
     * instance with a null marker.
     */
    public static final PlaybackComponents create(PlaybackScreen playbackView) {
        if (playbackView == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "playbackView");
            throw null;
        }
        return new PlaybackComponents(playbackView, null);
    }
}
