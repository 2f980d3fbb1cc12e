/*
 * Supplier that returns the exact object it was built with; changeObject(obj, changer) uses it to
 * reach its provider-based overload.
 */
package com.ralvenix.puremind.android.dal;

import io.realm.RealmModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ObjectProvider extends Lambda implements Function0 {
    public final RealmModel $obj;

    @Override
    public final RealmModel invoke() {
        return this.$obj;
    }

    public ObjectProvider(RealmModel obj) {
        super(0);
        this.$obj = obj;
    }
}
