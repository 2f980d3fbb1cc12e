/*
 * Wraps a Single, taking its title, description and localization from the entity, and adds a
 * duration in whole minutes that is computed once at construction.
 */
package com.ralvenix.puremind.android.screens.audio

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.StyleRes

import com.ralvenix.puremind.android.dal.content.Single

class SingleModel : PlayableContentModel {
    constructor(
        single: Single,
        imageResId: Int,
        @StyleRes themeResId: Int?,
        isAccessible: Boolean,
        trial: Boolean?,
    ) : super(
        contentEntity = single,
        imageResId = imageResId,
        title = single.name,
        description = single.description,
        themeResId = themeResId,
        isAccessible = isAccessible,
        isLocalized = single.isLocalized,
        trial = trial
    )

    override fun getEntity(): Single =
        super.getEntity() as Single

    /**
     * Adding 30 before the integer division by 60 rounds halves up, so 89 gives 1 and 90 gives 2.
     * The Parcel path computes it too, from the restored entity.
     */
    val durationMinutes: Int = (entity.duration + 30) / 60   // rounded to the nearest minute
    constructor(parcel: Parcel) : super(parcel, Single::class.java)

    companion object CREATOR : Parcelable.Creator<SingleModel> {
        override fun createFromParcel(parcel: Parcel): SingleModel = SingleModel(parcel)
        override fun newArray(size: Int): Array<SingleModel?> = arrayOfNulls(size)
    }
}
