/*
 * Parses the whole response body with Float.valueOf; a number too large for a float, such as 1e40,
 * becomes Infinity instead of failing.
 */
package app.net.scalars;

import okhttp3.ResponseBody;

import retrofit2.Converter;

import java.io.IOException;

public final class FloatResponseBodyConverter implements Converter {
    public static final FloatResponseBodyConverter INSTANCE = new FloatResponseBodyConverter();

    @Override
    public Object convert(Object value) throws IOException {
        return Float.valueOf(((ResponseBody) value).string());
    }
}
