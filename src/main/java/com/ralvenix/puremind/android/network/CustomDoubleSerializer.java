/*
 * Gson serializer that writes a SerializableDouble as a single JSON number primitive instead of
 * letting Gson reflect over its fields.
 */
package com.ralvenix.puremind.android.network;

import com.google.gson.JsonElement;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import app.network.SerializableDouble;

import com.google.gson.JsonPrimitive;

import kotlin.jvm.internal.Intrinsics;

import java.lang.reflect.Type;

public final class CustomDoubleSerializer implements JsonSerializer<SerializableDouble> {
    @Override
    public JsonElement serialize(SerializableDouble src, Type typeOfSrc, JsonSerializationContext context) {
        Intrinsics.checkParameterIsNotNull(src, "src");

        Intrinsics.checkParameterIsNotNull(typeOfSrc, "typeOfSrc");

        Intrinsics.checkParameterIsNotNull(context, "context");
        // Wrapping src itself keeps its numeric value unchanged; no rounding or scaling happens
        // here, unlike the times-1000 step in DoubleTimestampDeserializer.
        JsonElement jsonPrimitive = new JsonPrimitive(src);

        return jsonPrimitive;
    }
}
