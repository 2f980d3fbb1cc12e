/*
 * Sends any value as a text/plain UTF-8 body built with String.valueOf, so a null value is sent as
 * the text "null" instead of failing.
 */
package app.net.scalars;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Converter;

import java.io.IOException;

public final class ToStringRequestBodyConverter<T> implements Converter {
    public static final ToStringRequestBodyConverter<Object> INSTANCE = new ToStringRequestBodyConverter <>();

    public static final MediaType MEDIA_TYPE =
            MediaType.get("text/plain; charset=UTF-8");

    @Override
    public Object convert(Object value) throws IOException {
        return RequestBody.create(MEDIA_TYPE, String.valueOf(value));
    }
}
