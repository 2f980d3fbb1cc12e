/*
 * Settings view type that joins Navigable and PlacementListener and adds no members of its own.
 */
package app.settings;

import app.ui.Navigable;
import ads.interstitial.PlacementListener;

public interface SettingsScreen extends Navigable, PlacementListener {

}
