package com.google.android.exoplayer2;

import android.content.Context;

import com.google.android.exoplayer2.trackselection.TrackSelector;

/**
 * Stand-in for ExoPlayer's ExoPlayerFactory (removed before 2.14, the served version): builds the
 * player with the served library's {@link SimpleExoPlayer.Builder}.
 */
public final class ExoPlayerFactory {
    private ExoPlayerFactory() {
    }

    /** A player with the given renderers, track selector and load control. */
    public static SimpleExoPlayer newSimpleInstance(Context context, RenderersFactory renderersFactory,
            TrackSelector trackSelector, LoadControl loadControl) {
        return new SimpleExoPlayer.Builder(context, renderersFactory)
                .setTrackSelector(trackSelector)
                .setLoadControl(loadControl)
                .build();
    }
}
