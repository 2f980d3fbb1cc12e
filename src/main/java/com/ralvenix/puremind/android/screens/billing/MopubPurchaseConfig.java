/*
 * Holds a purchase config for an ad-based purchase: the alias plus banId and placement, all three
 * required to be non-null, and a null value throws NullPointerException. writeToParcel writes
 * three strings in the order alias, banId, placement, and MopubPurchaseConfigCreator has to read
 * them back in that order. BillingActivity.trackPurchase sends banId as "id" and placement as
 * "source".
 */
package com.ralvenix.puremind.android.screens.billing;

import android.os.Parcel;
import android.os.Parcelable;

import app.billing.purchase.MopubPurchaseConfigCreator;

import kotlin.jvm.internal.Intrinsics;

public final class MopubPurchaseConfig extends PurchaseConfig {
    public final String banId;
    public final String placement;
    public static final Parcelable.Creator<MopubPurchaseConfig> CREATOR = new MopubPurchaseConfigCreator();

    public final String getBanId() {
        return this.banId;
    }

    public final String getPlacement() {
        return this.placement;
    }

    public MopubPurchaseConfig(String alias, String banId, String placement) {
        super(alias);
        if (alias == null) {
            Intrinsics.checkNotNullParameter(alias, "alias");
        }

        if (banId == null) {
            Intrinsics.checkNotNullParameter(banId, "banId");
        }

        if (placement == null) {
            Intrinsics.checkNotNullParameter(placement, "placement");
        }

        this.banId = banId;
        this.placement = placement;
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
        // MopubPurchaseConfigCreator.
        parcel.writeString(this.getAlias());
        parcel.writeString(this.banId);
        parcel.writeString(this.placement);
    }
}
