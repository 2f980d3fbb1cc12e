/*
 * Parses the whole response body as a decimal Byte; text outside -128 to 127, or text that is not
 * a number, throws NumberFormatException.
 */
package app.net.scalars;

import okhttp3.ResponseBody;

import retrofit2.Converter;

import java.io.IOException;

public final class ByteResponseBodyConverter implements Converter {
    public static final ByteResponseBodyConverter INSTANCE = new ByteResponseBodyConverter();

    @Override
    public Object convert(Object value) throws IOException {
        return Byte.valueOf(((ResponseBody) value).string());
    }
}
