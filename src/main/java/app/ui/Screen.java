/*
 * Enumerates the app's screens and notification or launch entry points. Screens can be stored as
 * ordinals and restored with Companion.fromOrdinal, so reordering constants changes what stored
 * numbers mean.
 */
package app.ui;

import kotlin.jvm.internal.DefaultConstructorMarker;

public enum Screen {
    FOR_YOU,
    MEDITATIONS,
    START_SESSION,
    SOUNDS,
    PROFILE,
    TIPS_LIST,
    TIP_DETAILS,
    SOUNDS_LIST,
    SETTINGS,
    REMINDER_NOTIFICATION,
    PLAYBACK_NOTIFICATION,
    PLAYBACK_QUICK_LAUNCH;

    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }

        /**
         * Indexes values() directly, so 2 gives START_SESSION; anything outside 0..11 throws
         * ArrayIndexOutOfBoundsException.
         */
        public final Screen fromOrdinal(int ordinal) {
            return Screen.values()[ordinal];
        }
    }
}
