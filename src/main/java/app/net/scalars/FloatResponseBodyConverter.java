package app.net.scalars;

import e.S;

import h.j;

import java.io.IOException;

public final class FloatResponseBodyConverter implements j {
    public static final FloatResponseBodyConverter INSTANCE = new FloatResponseBodyConverter();

    @Override
    public Object a(Object value) throws IOException {
        // Parsed like a double but rounded to float, so "0.1" yields the nearest float rather than
        // exactly 0.1.
        return Float.valueOf(((S) value).m());
    }
}
