/*
 * Interface declaring no members, usable only as a type tag.
 */
package app.settings;

public interface SettingsMarker {
}
