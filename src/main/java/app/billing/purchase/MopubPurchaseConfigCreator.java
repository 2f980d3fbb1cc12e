/*
 * Rebuilds MopubPurchaseConfig objects from a Parcel by reading three strings in a fixed order
 * that must match how the config was written. Unlike the in-app creator, all three strings must be
 * non-null.
 */
package app.billing.purchase;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralvenix.puremind.android.screens.billing.MopubPurchaseConfig;

import kotlin.jvm.internal.Intrinsics;

public final class MopubPurchaseConfigCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel parcel) {
        if (parcel != null) {
            String string = parcel.readString();
            // Each check throws if the parcel held null at that position, so a config with any
            // missing field cannot be restored.
            Intrinsics.checkNotNullExpressionValue((Object) string, "parcel.readString()");
            String string2 = parcel.readString();
            Intrinsics.checkNotNullExpressionValue((Object) string2, "parcel.readString()");
            String string3 = parcel.readString();
            Intrinsics.checkNotNullExpressionValue((Object) string3, "parcel.readString()");
            return new MopubPurchaseConfig(string, string2, string3);
        }
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        // Unreachable: checkNotNullParameter throws for the null parcel first.
        throw null;
    }

    @Override
    public Object[] newArray(int i) {
        return new MopubPurchaseConfig[i];
    }
}
