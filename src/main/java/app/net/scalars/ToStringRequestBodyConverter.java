package app.net.scalars;

import e.E;
import e.O;

import h.j;

import java.io.IOException;

/**
 * Sends any value as its String.valueOf text; a null value becomes the four characters "null".
 */
public final class ToStringRequestBodyConverter<T> implements j {
    public static final ToStringRequestBodyConverter<Object> INSTANCE = new ToStringRequestBodyConverter <>();

    public static final E MEDIA_TYPE =
            E.a("text/plain; charset=UTF-8");

    @Override
    public Object a(Object value) throws IOException {
        return O.a(MEDIA_TYPE, String.valueOf(value));
    }
}
