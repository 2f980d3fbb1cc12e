/*
 * Formats millisecond durations for display with ExoPlayer's Util. One StringBuilder and Formatter
 * in the default locale are reused for every call.
 */
package app.audio.playback.ui;

import com.google.android.exoplayer2.util.Util;

import java.util.Formatter;
import java.util.Locale;

public final class TimeFormatter {
    public final StringBuilder builder;
    public final Formatter formatter;

    public TimeFormatter() {
        this.builder = new StringBuilder();
        this.formatter = new Formatter(this.builder, Locale.getDefault());
    }

    public final String formatTime(Long l) {
        // -9223372036854775807L is ExoPlayer's C.TIME_UNSET
        if (l == null || l <= 0 || l == -9223372036854775807L) {
            return null;
        }
        // Util.getStringForTime renders milliseconds as m:ss or h:mm:ss, so 65000 gives 1:05.
        return Util.getStringForTime(this.builder, this.formatter, l);
    }
}
