/*
 * Supplier that returns the same instance it was given, not a copy; the changeObject overload with
 * a callback uses it.
 */
package com.ralvenix.puremind.android.dal;

import io.realm.RealmModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ObjectProviderCopy extends Lambda implements Function0 {
    public final RealmModel $obj;

    @Override
    public final RealmModel invoke() {
        return this.$obj;
    }

    public ObjectProviderCopy(RealmModel obj) {
        super(0);
        this.$obj = obj;
    }
}
