/*
 * View contract for meditations: it combines navigation with ad placement display and declares
 * nothing of its own.
 */
package app.audio.cards;

import app.ui.Navigable;
import ads.interstitial.PlacementListener;

public interface MeditationsView extends Navigable, PlacementListener {
}
