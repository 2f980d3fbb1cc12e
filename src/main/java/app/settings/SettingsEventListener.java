/*
 * Marker implementation that only keeps the settings fragment; the fragment assigns it as the
 * adapter's account listener.
 */
package app.settings;

import org.jetbrains.annotations.NotNull;

public final class SettingsEventListener implements SettingsMarker {

    public final SettingsFragment fragment;


    public SettingsEventListener(@NotNull SettingsFragment settingsFragment) {
        this.fragment = settingsFragment;
    }
}
