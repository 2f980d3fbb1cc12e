/*
 * Reads one response body into a value of type T through the TypeAdapter. It then requires that
 * the document holds nothing after that value, and it closes the body whatever happens.
 */
package app.net.gson;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.Gson;

import com.google.gson.JsonIOException;

import okhttp3.ResponseBody;

import retrofit2.Converter;

import java.io.IOException;

/**
 * Gson response body converter
 */
public final class GsonResponseBodyConverter<T> implements Converter {

    public final Gson gson;
    public final TypeAdapter<T> adapter;

    public GsonResponseBodyConverter(Gson gson, TypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public Object convert(Object o) throws IOException {
        ResponseBody value = (ResponseBody) o;
        JsonReader jsonReader = gson.newJsonReader(value.charStream());
        try {
            T result = adapter.read(jsonReader);
            // For a body such as {"a":1} {"b":2}, the adapter reads the first object and peek
            // still sees a token, so the call fails instead of dropping the rest.
            if (jsonReader.peek() != JsonToken.END_DOCUMENT) {
                throw new JsonIOException("JSON document was not fully consumed.");
            }
            return result;
        } finally {
            // The finally block closes the body both after success and after any exception from
            // reading or from the check above.
            value.close();
        }
    }
}
