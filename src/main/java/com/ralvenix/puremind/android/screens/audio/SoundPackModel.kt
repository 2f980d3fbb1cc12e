/*
 * Wraps a SoundsPack, taking title and description from the pack and always marking it accessible
 * and localized. It adds no fields, so it uses the base ContentModel parcel layout without
 * overriding writeToParcel.
 */
package com.ralvenix.puremind.android.screens.audio

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.StyleRes

import com.ralvenix.puremind.android.dal.content.SoundsPack

class SoundPackModel : ContentModel {
    constructor(
        soundsPack: SoundsPack,
        imageResId: Int,
        @StyleRes themeResId: Int?,
        trial: Boolean?,
    ) : super(
        soundsPack,
        imageResId,
        soundsPack.name,
        soundsPack.description,
        themeResId,
        true,
        true,
        trial,
    )

    /**
     * Narrows the base entity to SoundsPack so that callers get the pack's own members.
     */
    override fun getEntity(): SoundsPack =
        super.getEntity() as SoundsPack

    constructor(parcel: Parcel) : super(parcel, SoundsPack::class.java, null)

    companion object CREATOR : Parcelable.Creator<SoundPackModel> {
        override fun createFromParcel(parcel: Parcel): SoundPackModel = SoundPackModel(parcel)
        override fun newArray(size: Int): Array<SoundPackModel?> = arrayOfNulls(size)
    }
}
