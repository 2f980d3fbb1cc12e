package app.ui.audio;

import ads.interstitial.PlacementListener;
import app.ui.Navigable;

/**
 * Combines Navigable and PlacementListener for the audio screen's view and adds nothing else.
 */
public interface AudioView extends Navigable, PlacementListener {

}
