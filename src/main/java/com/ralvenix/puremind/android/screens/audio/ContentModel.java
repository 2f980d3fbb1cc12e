/*
 * Parcelable base for playable content items: an entity plus image, title, description, optional
 * theme and availability and flag values. toParcel and fromParcel write and read a one-byte index
 * into SUBTYPES ahead of the object, so a reader knows which concrete class to unmarshal.
 * writeToParcel and the parcel constructor must keep the same field order, because each reads back
 * positionally what the other wrote.
 */
package com.ralvenix.puremind.android.screens.audio;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.StyleRes;

import app.ui.util.ObjectUtilsKt;

import util.parcel.ParcelUtils;

import com.ralvenix.puremind.android.dal.content.ContentEntity;
import com.ralvenix.puremind.android.dal.content.ContentType;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class ContentModel implements Parcelable {
    public static final ContentModel NONE = null;
    /**
     * The array index is the byte written by toParcel: a SingleModel is written as 2, for example.
     * Reordering or inserting entries changes how parcels written earlier are read back.
     */
    public static final Class<? extends ContentModel>[] SUBTYPES = new Class[] {
        ProgramModel.class, ProgramStepModel.class, SingleModel.class, SoundPackModel.class,
        SoundModel.class
    };
    private final ContentEntity entity;
    public final int imageResId;
    public final String title;
    public final String description;
    public final Integer themeResId;
    public final boolean available;
    public final boolean flagged;
    public final Boolean flagState;

    /**
     * Reads fields in exactly the order writeToParcel writes them. cls is passed along when
     * reading the entity, and the nullable theme and flag state come back through readValue,
     * matching writeValue.
     */
    public ContentModel(Parcel parcel, Class cls, DefaultConstructorMarker marker) {
        this(
            (ContentEntity) ParcelUtils.readParcelable(parcel, cls), parcel.readInt(), parcel.readString(),
            parcel.readString(), (Integer) ParcelUtils.readValue(parcel, Integer.TYPE),
            ParcelUtils.readBoolean(parcel), ParcelUtils.readBoolean(parcel),
            (Boolean) ParcelUtils.readValue(parcel, Boolean.TYPE));
    }

    public ContentModel(ContentEntity entity, int imageResId, String title, String description,
            @StyleRes Integer themeResId, boolean available, boolean flagged, Boolean flagState) {
        this.entity = entity;
        this.imageResId = imageResId;
        this.title = title;
        this.description = description;
        this.themeResId = themeResId;
        this.available = available;
        this.flagged = flagged;
        this.flagState = flagState;
    }

    public static final ContentModel fromParcel(Parcel parcel) {
        if (parcel == null) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            throw null;
        }
        // The leading byte selects the class in SUBTYPES, which then reads the rest of the parcel.
        return ParcelUtils.readParcelable(parcel, SUBTYPES[parcel.readByte()]);
    }

    /**
     * Finds the model's exact class in SUBTYPES by identity, not instanceof, so a subclass of a
     * listed type does not match.
     */
    public static final void toParcel(ContentModel model, Parcel parcel, int flags) {
        if (model == null) {
            Intrinsics.checkNotNullParameter(model, "contentModel");
            throw null;
        }
        if (parcel == null) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            throw null;
        }
        Class[] types = ContentModel.SUBTYPES;
        int index = 0;
        int length = types.length;
        // the subtype index is written first, -1 when the class is not registered
        while (true) {
            if (index >= length) {
                index = -1;
                break;
            }
            if (Intrinsics.areEqual(types[index], model.getClass())) {
                break;
            }
            index++;
        }
        parcel.writeByte((byte) index);
        parcel.writeParcelable(model, flags);
    }

    public ContentEntity getEntity() {
        return entity;
    }

    /**
     * The id is not stored here; it comes from the entity on each call.
     */
    public final int getId() {
        return getEntity().getIdentifier();
    }

    public final int getImageResId() {
        return imageResId;
    }

    public final Boolean getFlagState() {
        return flagState;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    public final Integer getThemeResId() {
        return themeResId;
    }

    public final String getTitle() {
        return title;
    }

    public final boolean isAvailable() {
        return available;
    }

    public final ContentType getContentType() {
        return getEntity().getContentType();
    }

    public final String getDescription() {
        return description;
    }

    public final boolean isFlagged() {
        return flagged;
    }

    /**
     * Leaves out description and the flag fields.
     */
    @Override
    public String toString() {
        return ObjectUtilsKt.simpleClassName(this) + "{id=" + getId() + ", imageResId=" + this.imageResId + ", title='" + this.title
            + "', themeResId=" + this.themeResId + ", isAvailable=" + this.available + "}";
    }

    /**
     * Booleans are written as bytes 1 or 0. The theme and flag state go through writeValue, so
     * null values survive the round trip.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkParameterIsNotNull(parcel, "parcel");
        parcel.writeParcelable(getEntity(), i);
        parcel.writeInt(this.imageResId);
        parcel.writeString(this.title);
        parcel.writeString(this.description);
        parcel.writeValue(this.themeResId);
        parcel.writeByte((byte) (this.available ? 1 : 0));
        parcel.writeByte((byte) (this.flagged ? 1 : 0));
        parcel.writeValue(this.flagState);
    }
}
