/*
 * Parcelable creator that rebuilds ButtonProperty objects from a Parcel through their Parcel
 * constructor. newArray returns an array of nulls with the requested length.
 */
package app.dialog;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralvenix.puremind.android.dialogs.AlertDialogFragment;

import kotlin.jvm.internal.Intrinsics;

public final class ButtonPropertyCreator implements Parcelable.Creator<AlertDialogFragment.ButtonProperty> {

    @Override
    public AlertDialogFragment.ButtonProperty[] newArray(int size) {
        return new AlertDialogFragment.ButtonProperty[size];
    }

    @Override
    public AlertDialogFragment.ButtonProperty createFromParcel(Parcel source) {
        // A null parcel throws through the Kotlin null check instead of reaching the constructor.
        if (source == null) {
            Intrinsics.checkParameterIsNotNull(source, "source");
            throw null;
        } else {
            return new AlertDialogFragment.ButtonProperty(source);
        }
    }
}
