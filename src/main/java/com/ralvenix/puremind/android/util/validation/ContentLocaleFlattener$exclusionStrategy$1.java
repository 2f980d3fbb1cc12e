/*
 * A Gson exclusion strategy that omits fields carrying ContentLocaleIgnored and never excludes a
 * whole class.
 */
package com.ralvenix.puremind.android.util.validation;

import app.meditation.android.core.util.validation.ContentLocaleIgnored;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;

import kotlin.jvm.internal.Intrinsics;

/**
 * Skips fields annotated with {@link ContentLocaleIgnored}.
 */
public final class ContentLocaleFlattener$exclusionStrategy$1 implements ExclusionStrategy {
    @Override
    public boolean shouldSkipClass(Class<?> clazz) {
        // A null argument throws before any decision is made.
        if (clazz == null) {
            Intrinsics.checkNotNullParameter(clazz, "clazz");
            throw null;
        }
        return false;
    }

    @Override
    public boolean shouldSkipField(FieldAttributes f) {
        if (f == null) {
            Intrinsics.checkNotNullParameter(f, "f");
            throw null;
        }

        // Only the presence of the annotation counts; any field without it is kept.
        return f.getAnnotation(ContentLocaleIgnored.class) != null;
    }
}
