package app.net.scalars;

import e.S;

import h.j;

import java.io.IOException;

public final class StringResponseBodyConverter implements j {
    public static final StringResponseBodyConverter INSTANCE = new StringResponseBodyConverter();

    @Override
    public Object a(Object value) throws IOException {
        // Returns the text unchanged with no trimming, so empty text yields an empty string.
        return ((S) value).m();
    }
}
