package app.ui.common;

/**
 * Marker interface for what the app tells about itself; AppInfoProvider implements it and
 * callers cast to AppInfoProvider to read the package name, versions and device id.
 */
public interface AppInfo {
}
