/*
 * Number wrapper around a double; the JsonAdapter annotation sends its JSON form through
 * CustomDoubleSerializer. The narrowing accessors use Java casts, so fractions are cut toward zero
 * and out-of-range values saturate at the int or long limits.
 */
package app.network;

import com.google.gson.annotations.JsonAdapter;
import com.ralvenix.puremind.android.network.CustomDoubleSerializer;

import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;
import java.util.Locale;

@JsonAdapter(CustomDoubleSerializer.class)
public final class SerializableDouble extends Number {
    public SerializableDouble(double value) {
        this.value = value;
    }

    /**
     * byte and short go through int first: 300.7 becomes 300, and then 44 as a byte.
     */
    public final byte byteValue() {
        return (byte) ((int) this.value);
    }

    public final double doubleValue() {
        return this.value;
    }

    public final float floatValue() {
        return (float) this.value;
    }

    public final int intValue() {
        return (int) this.value;
    }

    public final long longValue() {
        return (long) this.value;
    }

    public final short shortValue() {
        return (short) ((int) this.value);
    }

    /**
     * %f with Locale.ROOT always gives six decimals and a dot separator, whatever the device
     * locale: 2.5 prints as 2.500000.
     */
    public String toString() {
        Locale locale = Locale.ROOT;
        Intrinsics.checkExpressionValueIsNotNull(locale, "Locale.ROOT");
        Object[] args = {Double.valueOf(this.value)};
        String format = String.format(locale, "%f", Arrays.copyOf(args, args.length));
        Intrinsics.checkExpressionValueIsNotNull(format, "java.lang.String.format(locale, format, *args)");
        return format;
    }

    public final double value;
}
