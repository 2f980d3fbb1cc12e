package app.net.gson;

import b.f.c.C;
import b.f.c.d.b_2;
import b.f.c.d.c_2;
import b.f.c.p;

import com.google.gson.JsonIOException;

import e.S;

import h.j;

import java.io.IOException;

/**
 * Gson response body converter
 */
public final class GsonResponseBodyConverter<T> implements j {

    public final p gson;
    public final C<T> adapter;

    public GsonResponseBodyConverter(p gson, C<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public Object a(Object o) throws IOException {
        S value = (S) o;
        b_2 jsonReader = gson.a(value.b());
        try {
            T result = adapter.read(jsonReader);
            // Trailing content after the first value is an error, e.g. "{}{}" throws here instead
            // of returning the first object.
            if (jsonReader.peek() != c_2.END_DOCUMENT) {
                throw new JsonIOException("JSON document was not fully consumed.");
            }
            return result;
        } finally {
            // Runs on success and on any exception, so value is closed even when parsing fails.
            value.close();
        }
    }
}
