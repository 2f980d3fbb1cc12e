/*
 * Passes MediaBrowser connection success to BasicPlaybackActivity.syncConnection. Suspension and
 * failure keep the base class's default handling.
 */
package app.audio.playback.ui;

import android.support.v4.media.MediaBrowserCompat;

import com.ralvenix.puremind.android.screens.audio.BasicPlaybackActivity;

public final class PlaybackConnectionCallback extends MediaBrowserCompat.ConnectionCallback {
    public final BasicPlaybackActivity activity;

    public PlaybackConnectionCallback(BasicPlaybackActivity basicPlaybackActivity) {
        this.activity = basicPlaybackActivity;
    }

    @Override
    public void onConnected() {
        BasicPlaybackActivity.syncConnection(this.activity);
    }
}
