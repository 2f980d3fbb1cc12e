/*
 * Turns the whole response body into a Boolean with Boolean.valueOf. Only "true", in any letter
 * case, gives true; any other text, such as "1" or "yes", gives false.
 */
package app.net.scalars;

import okhttp3.ResponseBody;

import retrofit2.Converter;

import java.io.IOException;

public final class BooleanResponseBodyConverter implements Converter {
    public static final BooleanResponseBodyConverter INSTANCE = new BooleanResponseBodyConverter();

    @Override
    public Object convert(Object value) throws IOException {
        return Boolean.valueOf(((ResponseBody) value).string());
    }
}
