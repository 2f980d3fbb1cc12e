package app.screens.ads.paywall;

import app.audio.playback.api.PlaybackTag;

/**
 * The paywall screen that PaywallPresenterImpl drives. PaywallFragment is its one implementation,
 * and the presenter casts the view to it.
 */
public interface PaywallView extends PlaybackTag {
}
