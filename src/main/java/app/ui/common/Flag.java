/*
 * Marker interface with no members, so it demands nothing from implementers.
 */
package app.ui.common;

public interface Flag {
}
