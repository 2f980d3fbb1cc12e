/*
 * Number holding a moment as fractional seconds, built from milliseconds; the JsonAdapter
 * annotation sends its JSON form through DoubleTimestampSerializer. Accessors narrow the seconds
 * with Java casts, and toString gives fixed six-decimal text.
 */
package app.network;

import com.google.gson.annotations.JsonAdapter;
import com.ralvenix.puremind.android.network.DoubleTimestampSerializer;

import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;
import java.util.Locale;

@JsonAdapter(DoubleTimestampSerializer.class)
public final class TimestampSeconds extends Number {
    // Converts a millisecond timestamp to seconds.
    public TimestampSeconds(long millis) {
        // Dividing as doubles keeps the fraction: 1500 ms becomes 1.5 and -500 ms becomes -0.5.
        this.seconds = ((double) millis) / ((double) 1000);
    }

    public final byte byteValue() {
        // Narrows through int, so the byte wraps modulo 256 after the seconds are cut toward zero.
        return (byte) ((int) this.seconds);
    }

    public final double doubleValue() {
        return this.seconds;
    }

    public final float floatValue() {
        return (float) this.seconds;
    }

    public final int intValue() {
        // Cuts toward zero; seconds above Integer.MAX_VALUE saturate to that limit.
        return (int) this.seconds;
    }

    public final long longValue() {
        return (long) this.seconds;
    }

    public final short shortValue() {
        return (short) ((int) this.seconds);
    }

    /**
     * Uses Locale.ROOT so the separator is always a dot: 1500 ms prints as 1.500000, and whole
     * milliseconds are never rounded away.
     */
    public String toString() {
        Locale locale = Locale.ROOT;
        Intrinsics.checkExpressionValueIsNotNull(locale, "Locale.ROOT");
        Object[] args = {Double.valueOf(this.seconds)};
        String format = String.format(locale, "%f", Arrays.copyOf(args, args.length));
        Intrinsics.checkExpressionValueIsNotNull(format, "java.lang.String.format(locale, format, *args)");
        return format;
    }

    public final double seconds;
}
