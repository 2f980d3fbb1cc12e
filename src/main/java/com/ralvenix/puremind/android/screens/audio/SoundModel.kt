/*
 * Wraps a Sound together with the SoundsPack it belongs to, using the pack's name as the
 * description and always marking the sound localized. The pack is parcelled after the base fields
 * and restored in the same order.
 */
package com.ralvenix.puremind.android.screens.audio

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.StyleRes

import util.parcel.ParcelUtils

import com.ralvenix.puremind.android.dal.content.Sound
import com.ralvenix.puremind.android.dal.content.SoundsPack

class SoundModel : PlayableContentModel {
    val soundsPack: SoundsPack

    constructor(
        sound: Sound,
        parent: SoundsPack,
        imageResId: Int,
        @StyleRes themeResId: Int?,
        isAccessible: Boolean,
        trial: Boolean?,
    ) : super(
        contentEntity = sound,
        imageResId = imageResId,
        title = sound.name,
        description = parent.name,
        themeResId = themeResId,
        isAccessible = isAccessible,
        isLocalized = true,
        trial = trial,
    ) {
        // The pack is held only here, because the base entity is the sound itself.
        soundsPack = parent
    }

    override fun getEntity(): Sound =
        super.getEntity() as Sound

    /**
     * The super constructor reads the base fields first, so the pack must be the next value in the
     * parcel, which is where writeToParcel puts it.
     */
    constructor(parcel: Parcel) : super(parcel, Sound::class.java) {
        soundsPack = ParcelUtils.readParcelable(parcel, SoundsPack::class.java)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        parcel.writeParcelable(soundsPack, flags)
    }

    companion object CREATOR : Parcelable.Creator<SoundModel> {
        override fun createFromParcel(parcel: Parcel): SoundModel = SoundModel(parcel)
        override fun newArray(size: Int): Array<SoundModel?> = arrayOfNulls(size)
    }
}
