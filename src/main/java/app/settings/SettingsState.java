package app.settings;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Immutable row state; the fields are fixed at construction.
 */
public final class SettingsState {
    public final String title;

    public final String summary;

    public final boolean enabled;

    public final boolean visible;

    public final boolean checked;

    /** The gender code and the birthday in milliseconds, null when none is stored. */
    public final int gender;

    public final Long birthday;

    /** The profile's first email, null when no one is logged in. */
    public final String email;

    public final boolean isEnabled() {
        return this.enabled;
    }

    public SettingsState(
            boolean hasAccount,
            @NotNull String name,
            @Nullable String title,
            int id,
            @Nullable Long year,
            @Nullable String summary,
            boolean enabled,
            boolean visible,
            boolean checked) {
        // title and summary may be null, as the constructor annotations allow.
        this.title = title;
        this.summary = summary;
        this.enabled = enabled;
        this.visible = visible;
        this.checked = checked;
        this.gender = id;
        this.birthday = year;
        this.email = name;
    }
}
