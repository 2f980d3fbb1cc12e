package app.screens.ads.paywall;

import app.audio.playback.api.PlaybackMarker;

/**
 * The presenter behind a PaywallFragment, which holds it as a PlaybackMarker. PaywallPresenterImpl
 * is its one implementation.
 */
public interface PaywallPresenter extends PlaybackMarker {
}
