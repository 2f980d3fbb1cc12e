package app.net.gson;

import b.f.c.C;
import b.f.c.p;

import e.O;
import e.S;

import h.G;
import h.j;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

/**
 * A converter factory which uses Gson for (de-)serializing JSON.
 */
public final class GsonConverterFactory extends j.a_2 {

    public final p gson;

    public GsonConverterFactory(p gson) {
        this.gson = gson;
    }

    /**
     * Looks up the adapter for this exact type from the shared gson; a new converter is built on
     * every call.
     */
    @Override
    public j<S, ?> a(
            Type type, Annotation[] annotations, G retrofit) {
        C<?> adapter = gson.a(new b.f.c.c.a_2(type));
        return new GsonResponseBodyConverter<>(gson, adapter);
    }

    /**
     * Uses the same gson instance as the response side, so both directions resolve adapters from
     * one configuration.
     */
    @Override
    public j<?, O> a(
            Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations,
            G retrofit) {
        C<?> adapter = gson.a(new b.f.c.c.a_2(type));
        return new GsonRequestBodyConverter<>(gson, adapter);
    }

}
