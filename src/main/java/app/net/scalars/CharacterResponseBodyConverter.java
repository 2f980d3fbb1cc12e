/*
 * Returns the single character of a response body that must be exactly one character long.
 */
package app.net.scalars;

import okhttp3.ResponseBody;

import retrofit2.Converter;

import java.io.IOException;

public final class CharacterResponseBodyConverter implements Converter {
    public static final CharacterResponseBodyConverter INSTANCE = new CharacterResponseBodyConverter();

    @Override public Object convert(Object value) throws IOException {
        String body = ((ResponseBody) value).string();
        // A body such as "ab" has length 2, so it is rejected here with an IOException that
        // reports that length.
        if (body.length() != 1) {
            throw new IOException("Expected body of length 1 for Character conversion but was "
                    + body.length());
        }
        return body.charAt(0);
    }
}
