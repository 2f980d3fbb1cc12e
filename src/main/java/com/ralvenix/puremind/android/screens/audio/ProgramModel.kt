/*
 * Wraps a Program for the UI and always marks it accessible, taking title, description and
 * localization from the program and adding a position. When parcelled, the position is appended
 * after the base ContentModel fields, and the Parcel constructor reads it back in that same order.
 */
package com.ralvenix.puremind.android.screens.audio

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.StyleRes

import com.ralvenix.puremind.android.dal.content.Program

class ProgramModel : ContentModel {
    val position: Int

    constructor(
        program: Program,
        imageResId: Int,
        @StyleRes themeResId: Int?,
        position: Int,
        trial: Boolean?,
    ) : super(
        program,
        imageResId,
        program.name,
        program.description,
        themeResId,
        true,
        program.isLocalized,
        trial,
    ) {
        this.position = position
    }

    override fun getEntity(): Program =
        super.getEntity() as Program

    /**
     * These three values are read from the program on each access rather than stored, so they are
     * not parcelled separately.
     */
    val maxDurationMinutes: Int
        get() = entity.maxDurationMinutes

    val minDurationMinutes: Int
        get() = entity.minDurationMinutes

    val totalStepsCount: Int
        get() = entity.totalStepsCount

    constructor(parcel: Parcel) : super(parcel, Program::class.java, null) {
        position = parcel.readInt()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        parcel.writeInt(position)
    }

    companion object CREATOR : Parcelable.Creator<ProgramModel> {
        override fun createFromParcel(parcel: Parcel): ProgramModel = ProgramModel(parcel)
        override fun newArray(size: Int): Array<ProgramModel?> = arrayOfNulls(size)
    }
}
