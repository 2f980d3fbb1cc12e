/*
 * Parses the whole response body with Double.valueOf, which accepts forms such as "1e3" or "NaN"
 * and throws NumberFormatException on other text.
 */
package app.net.scalars;

import okhttp3.ResponseBody;

import retrofit2.Converter;

import java.io.IOException;

public final class DoubleResponseBodyConverter implements Converter {
    public static final DoubleResponseBodyConverter INSTANCE = new DoubleResponseBodyConverter();

    @Override
    public Object convert(Object value) throws IOException {
        return Double.valueOf(((ResponseBody) value).string());
    }
}
