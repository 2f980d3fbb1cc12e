package app.net.scalars;

import e.S;

import h.j;

import java.io.IOException;

public final class ByteResponseBodyConverter implements j {
    public static final ByteResponseBodyConverter INSTANCE = new ByteResponseBodyConverter();

    @Override
    public Object a(Object value) throws IOException {
        // Accepts -128 to 127 in decimal; "128" or " 1" throws NumberFormatException.
        return Byte.valueOf(((S) value).m());
    }
}
