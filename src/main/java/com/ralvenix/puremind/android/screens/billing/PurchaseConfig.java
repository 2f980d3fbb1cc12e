/*
 * An abstract parcelable base that holds the alias every purchase config carries; a null alias
 * throws NullPointerException when the object is constructed.
 */
package com.ralvenix.puremind.android.screens.billing;

import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public abstract class PurchaseConfig implements Parcelable {
    public String alias;

    public final String getAlias() {
        return this.alias;
    }

    public PurchaseConfig(String alias) {
        super();
        if (alias == null) {
            Intrinsics.checkNotNullParameter(alias, "alias");
        }

        this.alias = alias;
    }
}
