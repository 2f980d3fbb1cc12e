/*
 * Keeps one value under a string tag; getIfTagEquals returns it only for a matching tag, and
 * returns null otherwise.
 */
package com.ralvenix.puremind.android.dal.cache;

import kotlin.jvm.internal.Intrinsics;

public final class CheckedCache<V> {
    public String tag;
    public V value;

    public final V getIfTagEquals(String str) {
        if (Intrinsics.areEqual((Object) this.tag, (Object) str)) {
            return this.value;
        }
        return null;
    }

    /**
     * A null tag throws before any field changes, so the value and the tag are always replaced
     * together.
     */
    public final void set(V v, String str) {
        if (str != null) {
            this.value = v;
            this.tag = str;
            return;
        }
        Intrinsics.checkNotNullParameter(null, "tag");
        throw null;
    }
}
