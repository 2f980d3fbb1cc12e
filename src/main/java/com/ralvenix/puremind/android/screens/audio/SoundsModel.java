/*
 * A parcelable content model for a sounds pack plus its list of SoundModel items. The pack's name
 * and description feed the base ContentModel. writeToParcel writes the base fields and then the
 * list, and the Parcel constructor reads them back in the same order, so the two must change
 * together.
 */
package com.ralvenix.puremind.android.screens.audio;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.StyleRes;

import com.ralvenix.puremind.android.dal.content.SoundsPack;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class SoundsModel extends ContentModel {
    public final List<SoundModel> sounds;
    /**
     * Android finds this static CREATOR field by name to rebuild the model from a Parcel.
     */
    public static final SoundsModelCreator CREATOR = new SoundsModelCreator(null);

    public final List<SoundModel> getSounds() {
        return this.sounds;
    }

    public SoundsModel(SoundsPack soundsPack, List<SoundModel> sounds, int imageResId, @StyleRes Integer themeResId, Boolean trial) {
        // Calls getName on the pack, so a null pack throws before any field is set.
        super(soundsPack, imageResId, soundsPack.getName(), soundsPack.getDescription(), themeResId, true, true, trial);
        this.sounds = sounds;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        if(parcel == null) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
        }

        super.writeToParcel(parcel, flags);
        // Written after the base fields; the Parcel constructor reads the list only after super
        // has consumed them.
        parcel.writeTypedList(this.sounds);
    }

    public SoundsModel(Parcel parcel) {
        super(parcel, SoundsPack.class, null);
        // Builds each element with SoundModel.CREATOR, so every list element must be a SoundModel.
        this.sounds = parcel.createTypedArrayList(SoundModel.CREATOR);
    }

    public static final class SoundsModelCreator implements Parcelable.Creator {
        public SoundsModelCreator(DefaultConstructorMarker marker) {
        }

        @Override
        public Object createFromParcel(Parcel parcel) {
            if(parcel == null) {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
            }

            return new SoundsModel(parcel);
        }

        @Override
        public Object[] newArray(int size) {
            return new SoundsModel[size];
        }
    }
}
