/*
 * Models a playable program step that Android can pass between components as a Parcelable. The
 * parcel constructor reads identifier, resource URL, duration and the localized flag in exactly
 * the order writeToParcel writes them, so the two must change together.
 */
package com.ralvenix.puremind.android.dal.content

import android.os.Parcel
import android.os.Parcelable
import util.parcel.ParcelUtils

class ProgramStep : PlayableContentEntity {

    // region Properties

    override val contentType: ContentType
        get() = ContentType.PROGRAM_STEP

    /**
     * Stays -1 until assigned or read from a parcel.
     */
    override var identifier: Int = -1

    override var resourceUrl: String = ""
    override var duration: Int = 0

    var isLocalized: Boolean = false

    // endregion

    // region Parcelable

    constructor()

    constructor(parcel: Parcel) {
        identifier = parcel.readInt()
        // The cast throws if the parcel holds a null string here.
        resourceUrl = parcel.readString() as String
        duration = parcel.readInt()
        isLocalized = ParcelUtils.readBoolean(parcel)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(identifier)
        parcel.writeString(resourceUrl)
        parcel.writeInt(duration)
        parcel.writeByte((if (isLocalized) 1 else 0).toByte())
    }

    companion object CREATOR : Parcelable.Creator<ProgramStep> {
        override fun createFromParcel(parcel: Parcel): ProgramStep {
            return ProgramStep(parcel)
        }

        override fun newArray(size: Int): Array<ProgramStep?> {
            return arrayOfNulls(size)
        }
    }

    // endregion
}
