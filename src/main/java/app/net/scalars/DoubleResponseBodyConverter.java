package app.net.scalars;

import e.S;

import h.j;

import java.io.IOException;

public final class DoubleResponseBodyConverter implements j {
    public static final DoubleResponseBodyConverter INSTANCE = new DoubleResponseBodyConverter();

    @Override
    public Object a(Object value) throws IOException {
        // Surrounding whitespace is trimmed; "NaN" and "Infinity" are accepted, and other
        // non-numeric text throws NumberFormatException.
        return Double.valueOf(((S) value).m());
    }
}
