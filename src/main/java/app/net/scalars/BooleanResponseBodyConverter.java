package app.net.scalars;

import e.S;

import h.j;

import java.io.IOException;

public final class BooleanResponseBodyConverter implements j {
    public static final BooleanResponseBodyConverter INSTANCE = new BooleanResponseBodyConverter();

    @Override
    public Object a(Object value) throws IOException {
        // Only "true" in any letter case gives true; all other text gives false.
        return Boolean.valueOf(((S) value).m());
    }
}
