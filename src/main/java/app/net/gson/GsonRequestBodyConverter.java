package app.net.gson;

import b.f.c.C;
import b.f.c.d.d_2;
import b.f.c.p;

import e.E;
import e.M;

import f.e_2;
import f.g_2;

import h.j;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.nio.charset.Charset;

/**
 * Gson request body converter
 */
public final class GsonRequestBodyConverter<T> implements j {

    /**
     * Declares UTF-8, matching the UTF_8 charset the writer below encodes with; changing one
     * without the other mislabels the body.
     */
    public static final E MEDIA_TYPE =
            E.a("application/json; charset=UTF-8");
    public static final Charset UTF_8 = Charset.forName("UTF-8");

    public final p gson;
    public final C<T> adapter;

    public GsonRequestBodyConverter(p gson, C<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public Object a(Object value) throws IOException {
        // Serializes fully into memory first, so the payload is complete before the result object
        // is built.
        g_2 buffer = new g_2();
        OutputStreamWriter osw = new OutputStreamWriter(new e_2(buffer), UTF_8);
        d_2 jsonWriter = gson.a(osw);
        adapter.write(jsonWriter, (T) value);
        // Close before reading buffer: characters still held in the OutputStreamWriter are not in
        // buffer until flushed.
        jsonWriter.close();
        return new M(MEDIA_TYPE, buffer.k());
    }
}
