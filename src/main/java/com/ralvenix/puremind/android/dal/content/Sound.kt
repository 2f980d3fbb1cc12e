/*
 * Models a categorized playable sound and makes it Parcelable. Its parcel layout differs from
 * Single's: name, recommended index and access value come before the resource URL and duration,
 * and it has no image or flag fields. Reading and writing must keep the same order.
 */
package com.ralvenix.puremind.android.dal.content

import android.os.Parcel
import android.os.Parcelable

class Sound : PlayableContentEntity, CategorizedEntity {

    // region Properties

    override val contentType: ContentType
        get() = ContentType.SOUND

    override var identifier: Int = -1

    var name: String? = null
    var contentAccessValue: Int = 0

    override var resourceUrl: String = ""
    override var duration: Int = 0

    override var recommendedOrderedIndex: Int = 0

    override var goals: List<String>? = null
    override var feels: List<String>? = null

    // endregion

    // region Parcelable

    constructor()

    /**
     * Mirrors writeToParcel field by field; reading out of order would assign ints and strings to
     * the wrong properties.
     */
    constructor(parcel: Parcel) {
        identifier = parcel.readInt()
        name = parcel.readString()
        recommendedOrderedIndex = parcel.readInt()
        contentAccessValue = parcel.readInt()
        // The cast throws if the parcel holds a null string at this position.
        resourceUrl = parcel.readString() as String
        duration = parcel.readInt()
        // A null list written by writeStringList comes back as null here.
        goals = parcel.createStringArrayList()
        feels = parcel.createStringArrayList()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(identifier)
        parcel.writeString(name)
        parcel.writeInt(recommendedOrderedIndex)
        parcel.writeInt(contentAccessValue)
        parcel.writeString(resourceUrl)
        parcel.writeInt(duration)
        parcel.writeStringList(goals)
        parcel.writeStringList(feels)
    }

    companion object CREATOR : Parcelable.Creator<Sound> {
        override fun createFromParcel(parcel: Parcel): Sound {
            return Sound(parcel)
        }

        override fun newArray(size: Int): Array<Sound?> {
            return arrayOfNulls(size)
        }
    }

    // endregion
}
