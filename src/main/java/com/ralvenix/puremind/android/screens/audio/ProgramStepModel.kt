/*
 * Points at one step inside a Program. The entity stays the whole program, and stepIndex selects
 * the step. A step built from a ProgramModel copies its image, theme and trial flag and is always
 * accessible. stepIndex is parcelled after the base fields.
 */
package com.ralvenix.puremind.android.screens.audio

import android.os.Parcel
import android.os.Parcelable

import com.ralvenix.puremind.android.dal.content.Program
import com.ralvenix.puremind.android.dal.content.ProgramStep

class ProgramStepModel : ContentModel {
    val stepIndex: Int

    constructor(
        programModel: ProgramModel,
        stepIndex: Int,
    ) : super(
        programModel.entity,
        programModel.imageResId,
        programModel.entity.name,
        programModel.entity.description,
        programModel.themeResId,
        true,
        programModel.entity.isLocalized,
        programModel.flagState
    ) {
        this.stepIndex = stepIndex
    }

    override fun getEntity(): Program =
        super.getEntity() as Program

    val identifier: Int
        get() = entity.identifier

    /** The program's id (the step's own entity is the program). */
    val programId: Int
        get() = identifier

    /**
     * Null when the program has no steps list or stepIndex falls outside it, for example index 3
     * in a three-step list.
     */
    val step: ProgramStep?
        get() = entity.steps?.getOrNull(stepIndex)

    /**
     * Reads stepIndex only after the base fields, mirroring the order in writeToParcel.
     */
    constructor(parcel: Parcel) : super(parcel, Program::class.java, null) {
        stepIndex = parcel.readInt()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        parcel.writeInt(stepIndex)
    }

    companion object CREATOR : Parcelable.Creator<ProgramStepModel> {
        override fun createFromParcel(parcel: Parcel): ProgramStepModel = ProgramStepModel(parcel)
        override fun newArray(size: Int): Array<ProgramStepModel?> = arrayOfNulls(size)
    }
}
