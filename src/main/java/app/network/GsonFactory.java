/*
 * Builds a Gson whose dates use the yyyy-MM-dd'T'HH:mm:ssZ pattern, where Z writes a numeric
 * offset such as +0000, and whose parser runs in lenient mode.
 */
package app.network;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import kotlin.jvm.internal.Intrinsics;

public final class GsonFactory {
    /**
     * Each call returns a new instance.
     */
    public final Gson createGson() {
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.setDateFormat("yyyy-MM-dd'T'HH:mm:ssZ");
        gsonBuilder.setLenient();
        Gson gson = gsonBuilder.create();
        Intrinsics.checkExpressionValueIsNotNull(gson, "GsonBuilder()\n          \u2026                .create()");
        return gson;
    }
}
