package app.ui.main;

import app.disturb.gdpr.MainView;

/**
 * Marker interface that only extends MainView and adds no members.
 */
public interface ScreenCallbacks extends MainView {

}
