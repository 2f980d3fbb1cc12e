package app.audio.musiclist;

import ads.interstitial.PlacementListener;

import app.ui.Navigable;

/**
 * Main view interface that represent audio/music list windows.
 *
 *
 */
public interface MusicListView extends Navigable, PlacementListener {
}
