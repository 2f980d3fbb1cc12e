package app.disturb.gdpr;

/**
 * Marker for the GDPR consent watcher
 */
public interface GdprObserver {
}
