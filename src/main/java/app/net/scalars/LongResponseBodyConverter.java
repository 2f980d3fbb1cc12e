package app.net.scalars;

import e.S;

import h.j;

import java.io.IOException;

public final class LongResponseBodyConverter implements j {
    public static final LongResponseBodyConverter INSTANCE = new LongResponseBodyConverter();

    @Override
    public Object a(Object value) throws IOException {
        // Decimal only; a trailing "L" or any whitespace throws NumberFormatException.
        return Long.valueOf(((S) value).m());
    }
}
