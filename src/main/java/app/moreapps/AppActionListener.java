/*
 * Marker type for the app list's click callbacks; it declares no methods of its own.
 */
package app.moreapps;

public interface AppActionListener { }
