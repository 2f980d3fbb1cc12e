package app.ui.main;

import app.disturb.gdpr.DisturbingListener;

/**
 * Marker interface for the main screen that only extends DisturbingListener.
 */
public interface MainScreen extends DisturbingListener {
}
