package app.net.scalars;

import e.S;

import h.j;

import java.io.IOException;

public final class ShortResponseBodyConverter implements j {
    public static final ShortResponseBodyConverter INSTANCE = new ShortResponseBodyConverter();

    @Override
    public Object a(Object value) throws IOException {
        // Range is -32768 to 32767; "32768" throws NumberFormatException and does not wrap around.
        return Short.valueOf(((S) value).m());
    }
}
