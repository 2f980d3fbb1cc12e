/*
 * Rebuilds InAppPurchaseConfig objects from a Parcel by reading three strings in a fixed order
 * that must match how the config was written. Only the first string is checked for null; the other
 * two are passed on as read.
 */
package app.billing.purchase;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralvenix.puremind.android.screens.billing.InAppPurchaseConfig;

import kotlin.jvm.internal.Intrinsics;

public final class InAppPurchaseConfigCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel parcel) {
        if (parcel != null) {
            String string = parcel.readString();
            Intrinsics.checkNotNullExpressionValue((Object) string, "parcel.readString()");
            return new InAppPurchaseConfig(string, parcel.readString(), parcel.readString());
        }
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        // Unreachable: checkNotNullParameter throws for the null parcel before this line.
        throw null;
    }

    @Override
    public Object[] newArray(int i) {
        return new InAppPurchaseConfig[i];
    }
}
