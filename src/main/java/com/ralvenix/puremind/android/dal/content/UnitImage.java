/*
 * Parcelable pair mapping a key string to an image name, used by SoundsPack.getImageName for
 * lookup by key. writeToParcel writes key then imageName, and the Parcel constructor reads them
 * back in that same order, so the two must change together.
 */
package com.ralvenix.puremind.android.dal.content;

import android.os.Parcel;
import android.os.Parcelable;

public final class UnitImage implements Parcelable {
    public static final CREATOR CREATOR = new CREATOR();
    public String imageName;
    public String key;

    public static final class CREATOR implements Parcelable.Creator<UnitImage> {
        public CREATOR() {
        }

        @Override
        public UnitImage createFromParcel(Parcel parcel) {
            return new UnitImage(parcel);
        }

        @Override
        public UnitImage[] newArray(int i) {
            return new UnitImage[i];
        }
    }

    public UnitImage(Parcel parcel) {
        this.key = parcel.readString();
        this.imageName = parcel.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public final String getImageName() {
        return this.imageName;
    }

    public final String getKey() {
        return this.key;
    }

    public final void setImageName(String str) {
        this.imageName = str;
    }

    public final void setKey(String str) {
        this.key = str;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.key);
        parcel.writeString(this.imageName);
    }

    /**
     * Leaves key and imageName null. An entry with a null key never matches a lookup in
     * SoundsPack.getImageName, since the search compares the requested key against it with equals.
     */
    public UnitImage() {
    }
}
