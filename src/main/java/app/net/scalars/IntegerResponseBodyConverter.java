package app.net.scalars;

import e.S;

import h.j;

import java.io.IOException;

public final class IntegerResponseBodyConverter implements j {
    public static final IntegerResponseBodyConverter INSTANCE = new IntegerResponseBodyConverter();

    @Override public Object a(Object value) throws IOException {
        // Decimal only, with no whitespace; values outside the int range, e.g. "2147483648", throw
        // NumberFormatException.
        return Integer.valueOf(((S) value).m());
    }
}
