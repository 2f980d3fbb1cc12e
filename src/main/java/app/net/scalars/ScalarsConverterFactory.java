/*
 * Converts between plain-text bodies and String or the eight primitive types and their wrappers.
 * Each response type is routed by exact match to a shared singleton converter for that type. Every
 * supported request type goes to one converter based on String.valueOf. Returning null tells
 * Retrofit that this factory does not handle the type, so Retrofit moves on to the next registered
 * factory.
 */
package app.net.scalars;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Retrofit;
import retrofit2.Converter;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

/**
 * Converters between {@code String}, {@code boolean}, {@link Boolean}, {@code byte}, {@link Byte},
 * {@code char}, {@link Character}, {@code double}, {@link Double}, {@code float}, {@link Float},
 * {@code int}, {@link Integer}, {@code long}, {@link Long}, {@code short} and {@link Short} types
 * and plain-text bodies.
 */
public final class ScalarsConverterFactory extends Converter.Factory {
    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations,
                                                          Retrofit retrofit) {
        // Types are compared by identity, so int.class and Integer.class both need their own test.
        // A parameterized type such as List<String> never matches and falls through to null.
        if (type == String.class) {
            return StringResponseBodyConverter.INSTANCE;
        }
        if (type == Boolean.class || type == boolean.class) {
            return BooleanResponseBodyConverter.INSTANCE;
        }
        if (type == Byte.class || type == byte.class) {
            return ByteResponseBodyConverter.INSTANCE;
        }
        if (type == Character.class || type == char.class) {
            return CharacterResponseBodyConverter.INSTANCE;
        }
        if (type == Double.class || type == double.class) {
            return DoubleResponseBodyConverter.INSTANCE;
        }
        if (type == Float.class || type == float.class) {
            return FloatResponseBodyConverter.INSTANCE;
        }
        if (type == Integer.class || type == int.class) {
            return IntegerResponseBodyConverter.INSTANCE;
        }
        if (type == Long.class || type == long.class) {
            return LongResponseBodyConverter.INSTANCE;
        }
        if (type == Short.class || type == short.class) {
            return ShortResponseBodyConverter.INSTANCE;
        }
        // Any other type, for example Object or CharSequence, ends here, which leaves it to
        // another factory such as the Gson one.
        return null;
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type,
                                                          Annotation[] parameterAnnotations,
                                                          Annotation[] methodAnnotations,
                                                          Retrofit retrofit) {
        // The accepted request types are the same seventeen classes the response side checks:
        // String, plus eight primitives and their wrapper classes.
        if (type == String.class
                || type == boolean.class
                || type == Boolean.class
                || type == byte.class
                || type == Byte.class
                || type == char.class
                || type == Character.class
                || type == double.class
                || type == Double.class
                || type == float.class
                || type == Float.class
                || type == int.class
                || type == Integer.class
                || type == long.class
                || type == Long.class
                || type == short.class
                || type == Short.class) {
            // One instance serves every listed type because String.valueOf works on any object; a
            // char 'x' is sent as "x", and an int 42 as "42".
            return ToStringRequestBodyConverter.INSTANCE;
        }
        return null;
    }
}
