/*
 * Marker interface with no members, implemented by ContentLoader.
 */
package app.ui;

public interface ContentSource {
}
