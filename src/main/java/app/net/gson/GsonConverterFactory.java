/*
 * Supplies Retrofit converters that share one Gson instance. For each requested type, it asks Gson
 * for a TypeAdapter and wraps it in a request converter or a response converter, so both
 * directions follow the same Gson configuration. Neither method returns null, so this factory
 * never declines a type and lets another factory try it.
 */
package app.net.gson;

import com.google.gson.TypeAdapter;
import com.google.gson.Gson;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Retrofit;
import retrofit2.Converter;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

/**
 * A converter factory which uses Gson for (de-)serializing JSON.
 */
public final class GsonConverterFactory extends Converter.Factory {

    /**
     * Every converter this factory creates gets this instance, and each one builds its JSON reader
     * or writer from it.
     */
    public final Gson gson;

    public GsonConverterFactory(Gson gson) {
        this.gson = gson;
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(
            Type type, Annotation[] annotations, Retrofit retrofit) {
        TypeAdapter<?> adapter = gson.getAdapter(com.google.gson.reflect.TypeToken.get(type));
        return new GsonResponseBodyConverter<>(gson, adapter);
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(
            Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations,
            Retrofit retrofit) {
        TypeAdapter<?> adapter = gson.getAdapter(com.google.gson.reflect.TypeToken.get(type));
        return new GsonRequestBodyConverter<>(gson, adapter);
    }

}
