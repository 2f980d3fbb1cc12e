/*
 * Marker type for what loggers send; the loggers here cast it to LoggerHolder.NamedEvent.
 */
package app.analytics;

public interface Event {
}
