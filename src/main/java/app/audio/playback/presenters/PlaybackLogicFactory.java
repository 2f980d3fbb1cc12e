/*
 * A stateless shared function that makes a new PlaybackFactory each time it is invoked;
 * AudioPlaybackPresenter uses it through a lazy.
 */
package app.audio.playback.presenters;

import app.audio.playback.ui.PlaybackFactory;

public final class PlaybackLogicFactory extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public static final PlaybackLogicFactory INSTANCE = new PlaybackLogicFactory();

    public PlaybackLogicFactory() {
        super(0);
    }

    @Override
    public Object invoke() {
        return new PlaybackFactory();
    }
}
