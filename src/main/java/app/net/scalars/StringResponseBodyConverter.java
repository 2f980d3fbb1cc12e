/*
 * Returns the whole response body decoded as a String; ResponseBody.string reads the body fully
 * into memory and then closes it.
 */
package app.net.scalars;

import okhttp3.ResponseBody;

import retrofit2.Converter;

import java.io.IOException;

public final class StringResponseBodyConverter implements Converter {
    public static final StringResponseBodyConverter INSTANCE = new StringResponseBodyConverter();

    @Override
    public Object convert(Object value) throws IOException {
        return ((ResponseBody) value).string();
    }
}
