/*
 * Checks how the scalars converter factory turns a plain-text response body into primitives and
 * their wrappers. The Retrofit instance has only this factory. The read helper asks Retrofit
 * itself for a response converter by type, so the factory is looked up the way Retrofit looks it
 * up for a real call.
 */
package app.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import app.net.scalars.ScalarsConverterFactory;

import java.lang.annotation.Annotation;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import retrofit2.Converter;
import retrofit2.Retrofit;

@RunWith(RobolectricTestRunner.class)
public class ScalarsConverterFactoryTest {
    /**
     * The base URL is only needed to build Retrofit; no request is ever sent.
     */
    private final Retrofit retrofit = new Retrofit.Builder().baseUrl("http://127.0.0.1/")
            .addConverterFactory(new ScalarsConverterFactory()).build();

    private Object read(Class<?> type, String body) throws Exception {
        Converter<ResponseBody, ?> converter = retrofit.responseBodyConverter(type, new Annotation[0]);
        return converter.convert(ResponseBody.create(MediaType.get("text/plain"), body));
    }

    @Test
    public void readsScalarsFromPlainText() throws Exception {
        // "TRUE" gives true while "yes" gives false: case is ignored and any other text reads as
        // false.
        assertEquals(Boolean.TRUE, read(boolean.class, "TRUE"));
        assertEquals(Boolean.FALSE, read(Boolean.class, "yes"));
        // Primitive classes resolve as well as wrappers; 42 comes back boxed as an Integer.
        assertEquals(42, read(int.class, "42"));
        assertEquals('x', read(Character.class, "x"));
    }

    /**
     * A char body must be exactly one character; "ab" has two and must raise an IOException.
     */
    @Test(expected = java.io.IOException.class)
    public void characterNeedsExactlyOneChar() throws Exception {
        read(char.class, "ab");
    }

    @Test
    public void leavesOtherTypesToOtherFactories() {
        // Returning null lets Retrofit move on to the next converter factory in its list.
        assertNull(new ScalarsConverterFactory().responseBodyConverter(Object.class, new Annotation[0], retrofit));
    }
}
