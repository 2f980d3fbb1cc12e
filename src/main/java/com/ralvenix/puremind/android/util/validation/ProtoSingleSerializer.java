/*
 * Serializes ProtoContent through a private Gson built from one given exclusion strategy, then
 * drops the isFree property when the flag is false. That inner Gson is used instead of the
 * serialization context. Because nothing is registered on the inner Gson, this serializer isn't
 * called again for the same object.
 */
package com.ralvenix.puremind.android.util.validation;

import app.meditation.android.core.util.validation.ProtoContent;

import com.google.gson.ExclusionStrategy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import kotlin.jvm.internal.Intrinsics;

import java.lang.reflect.Type;

public final class ProtoSingleSerializer implements JsonSerializer<ProtoContent> {
    @Override
    public JsonElement serialize(ProtoContent src, Type typeOfSrc, JsonSerializationContext context) {
        if (src == null) {
            Intrinsics.checkNotNullParameter(src, "src");
            throw null;
        }

        if (typeOfSrc == null) {
            Intrinsics.checkNotNullParameter(typeOfSrc, "typeOfSrc");
            throw null;
        }

        if (context == null) {
            Intrinsics.checkNotNullParameter(context, "context");
            throw null;
        }

        // The result must be a JSON object for the removal below to work.
        JsonElement jsonElement = this.gson.toJsonTree(src);
        // The isFree flag is only written when it is set
        if (!src.isFree) {
            Intrinsics.checkExpressionValueIsNotNull(jsonElement, "jsonElement");
            // For example, isFree false leaves no isFree key at all, while true keeps isFree:
            // true.
            jsonElement.getAsJsonObject().remove("isFree");
        }

        Intrinsics.checkExpressionValueIsNotNull(jsonElement, "jsonElement");
        return jsonElement;
    }

    /**
     * Built once in the constructor and reused for every call.
     */
    public final Gson gson;

    public ProtoSingleSerializer(ExclusionStrategy exclusionStrategy) {
        if (exclusionStrategy == null) {
            Intrinsics.checkNotNullParameter(exclusionStrategy, "exclusionStrategy");
            throw null;
        }

        GsonBuilder builder = new GsonBuilder();
        ExclusionStrategy[] strategies = new ExclusionStrategy[]{exclusionStrategy};

        // Each strategy applies to both serialization and deserialization
        int index = 0;
        for (int count = strategies.length; index < count; ++index) {
            ExclusionStrategy strategy = strategies[index];
            builder.setExclusionStrategies(strategy);
        }

        Gson gson = builder.create();
        this.gson = gson;
    }
}
