/*
 * Marker type for the object that builds events; EventLogger casts it to EventFactory.
 */
package app.analytics;

public interface EventBuilder {
}
