/*
 * Callbacks GdprWatcher uses after the welcome check and to request the consent dialog.
 */
package app.disturb.gdpr;

/**
 * GDPR watcher
 */
public interface GdprWatcherView {

    void onWelcomePassed();

    void showGdprDialog();
}
