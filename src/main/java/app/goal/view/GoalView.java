package app.goal.view;

import ads.interstitial.PlacementListener;

import app.ui.Navigable;

/**
 * Goal Screen abstraction
 */

public interface GoalView extends Navigable, PlacementListener {
}
