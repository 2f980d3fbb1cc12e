/*
 * Forwards session playback-state changes to the presenter and, when the session is destroyed,
 * re-attaches itself to a newly connected controller.
 */
package app.audio.playback.presenters;

import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.PlaybackStateCompat;

import app.audio.playback.ui.MediaControllerWrapper;
import app.audio.playback.ui.PresenterContract;

public final class MediaControllerCallback extends MediaControllerCompat.Callback {
    public final BasePlayerPresenter presenter;

    public MediaControllerCallback(BasePlayerPresenter basePlayerPresenter) {
        this.presenter = basePlayerPresenter;
    }

    @Override
    public void onPlaybackStateChanged(PlaybackStateCompat playbackState) {
        this.presenter.onPlaybackStateChanged(playbackState);
    }

    /**
     * Left empty, so metadata changes never reach the presenter.
     */
    @Override
    public void onMetadataChanged(MediaMetadataCompat metadata) {
    }

    // Moves this callback from the current controller to a newly created one.
    @Override
    public void onSessionDestroyed() {
        // Unregistering first stops the old controller from calling back into this presenter after
        // it is replaced.
        PresenterContract oldController = BasePlayerPresenter.getController$p(this.presenter);
        if (oldController != null) {
            ((MediaControllerWrapper) oldController).controller.unregisterCallback(this);
        }
        // If the view returns null here, no callback is registered and the presenter is left
        // without a controller.
        BasePlayerPresenter.setController$p(this.presenter, BasePlayerPresenter.getView$p(this.presenter).connectMediaController());
        PresenterContract newController = BasePlayerPresenter.getController$p(this.presenter);
        if (newController != null) {
            ((MediaControllerWrapper) newController).controller.registerCallback(this);
        }
    }
}
