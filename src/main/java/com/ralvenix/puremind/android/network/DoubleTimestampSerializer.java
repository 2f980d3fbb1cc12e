/*
 * Gson serializer that writes a TimestampSeconds value unchanged as one JSON number primitive.
 */
package com.ralvenix.puremind.android.network;

import com.google.gson.JsonElement;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import app.network.TimestampSeconds;

import com.google.gson.JsonPrimitive;

import kotlin.jvm.internal.Intrinsics;

import java.lang.reflect.Type;

public final class DoubleTimestampSerializer implements JsonSerializer<TimestampSeconds> {

    @Override
    public JsonElement serialize(TimestampSeconds src, Type typeOfSrc, JsonSerializationContext context) {
        Intrinsics.checkParameterIsNotNull(src, "src");
        Intrinsics.checkParameterIsNotNull(typeOfSrc, "typeOfSrc");
        Intrinsics.checkParameterIsNotNull(context, "context");

        // No scaling happens here, so the value is written in whatever unit it holds;
        // DoubleTimestampDeserializer, by contrast, multiplies incoming seconds by 1000 into
        // milliseconds.
        JsonElement jsonPrimitive = new JsonPrimitive(src);

        return jsonPrimitive;
    }
}
