/*
 * Gson deserializer that reads a timestamp given in seconds, possibly fractional, and returns it
 * as whole milliseconds in a Long.
 */
package com.ralvenix.puremind.android.network;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import kotlin.jvm.internal.Intrinsics;

import java.lang.reflect.Type;

public final class DoubleTimestampDeserializer implements JsonDeserializer<Long> {
    @Override
    public Long deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        Intrinsics.checkParameterIsNotNull(json, "json");
        Intrinsics.checkParameterIsNotNull(typeOfT, "typeOfT");
        Intrinsics.checkParameterIsNotNull(context, "context");
        // Seconds as a double become milliseconds; Long.MIN_VALUE when the value can't be read
        try {
            // The cast truncates toward zero: 1600000000.1234 becomes about 1600000000123.4 and
            // then 1600000000123. A string such as "abc" makes getAsDouble throw and lands in the
            // catch.
            return (long) (json.getAsDouble() * 1000);
        } catch (Exception e) {
            return Long.MIN_VALUE;
        }
    }
}
