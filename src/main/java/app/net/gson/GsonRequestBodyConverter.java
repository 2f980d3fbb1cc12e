/*
 * Serializes one value into a JSON request body. The TypeAdapter writes through a Gson JsonWriter
 * into an in-memory UTF-8 buffer, and the buffered bytes become a body labelled application/json
 * with charset UTF-8.
 */
package app.net.gson;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonWriter;

import okhttp3.RequestBody;
import com.google.gson.Gson;

import okhttp3.MediaType;

import okio.Buffer;

import retrofit2.Converter;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.nio.charset.Charset;

/**
 * Gson request body converter
 */
public final class GsonRequestBodyConverter<T> implements Converter {

    public static final MediaType MEDIA_TYPE =
            MediaType.get("application/json; charset=UTF-8");
    public static final Charset UTF_8 = Charset.forName("UTF-8");

    public final Gson gson;
    public final TypeAdapter<T> adapter;

    public GsonRequestBodyConverter(Gson gson, TypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public Object convert(Object value) throws IOException {
        Buffer buffer = new Buffer();
        OutputStreamWriter osw = new OutputStreamWriter(buffer.outputStream(), UTF_8);
        JsonWriter jsonWriter = gson.newJsonWriter(osw);
        // The cast to T is unchecked, so a value of the wrong type only fails inside
        // adapter.write.
        adapter.write(jsonWriter, (T) value);
        // Closing the writer flushes the OutputStreamWriter's pending characters into the buffer;
        // reading the buffer before this could give a truncated body.
        jsonWriter.close();
        return RequestBody.create(MEDIA_TYPE, buffer.readByteString());
    }
}
