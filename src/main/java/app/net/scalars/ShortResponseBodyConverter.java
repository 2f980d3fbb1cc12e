/*
 * Parses the whole response body as a decimal Short; values outside -32768 to 32767 throw
 * NumberFormatException.
 */
package app.net.scalars;

import okhttp3.ResponseBody;

import retrofit2.Converter;

import java.io.IOException;

public final class ShortResponseBodyConverter implements Converter {
    public static final ShortResponseBodyConverter INSTANCE = new ShortResponseBodyConverter();

    @Override
    public Object convert(Object value) throws IOException {
        return Short.valueOf(((ResponseBody) value).string());
    }
}
