/*
 * Holds a purchase config for an in-app product: the alias from the base class plus a product id
 * and a traffic source. writeToParcel writes three strings in the order alias, id, source, and
 * InAppPurchaseConfigCreator has to read them back in that order. Only the alias is required; id
 * and source may be null, and BillingActivity.trackPurchase then logs nothing.
 */
package com.ralvenix.puremind.android.screens.billing;

import android.os.Parcel;
import android.os.Parcelable;

import app.billing.purchase.InAppPurchaseConfigCreator;

import kotlin.jvm.internal.Intrinsics;

public final class InAppPurchaseConfig extends PurchaseConfig {
    public final String id;
    public final String source;
    public static final Parcelable.Creator<InAppPurchaseConfig> CREATOR = new InAppPurchaseConfigCreator();

    public final String getId() {
        return this.id;
    }

    public final String getSource() {
        return this.source;
    }

    /**
     * The base constructor has already rejected a null alias before the check here runs.
     */
    public InAppPurchaseConfig(String alias, String id, String source) {
        super(alias);
        if (alias == null) {
            Intrinsics.checkNotNullParameter(alias, "alias");
        }

        this.id = id;
        this.source = source;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        if (parcel == null) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
        }

        // Alias comes first, so that any change to this order must also change
        // InAppPurchaseConfigCreator.
        parcel.writeString(this.getAlias());
        parcel.writeString(this.id);
        parcel.writeString(this.source);
    }
}
