/*
 * Models a titled, categorized playable single and makes it Parcelable. The parcel constructor and
 * writeToParcel handle thirteen fields in one shared order, so adding or moving a field means
 * editing both in step; the two Boolean flags are written as single bytes of 1 or 0. getImageName
 * picks an image by key and falls back to the default image name.
 */
package com.ralvenix.puremind.android.dal.content

import android.os.Parcel
import android.os.Parcelable
import util.parcel.ParcelUtils

class Single : PlayableContentEntity, TitledContentEntity, CategorizedEntity {

    // region Properties

    override val contentType: ContentType
        get() = ContentType.SINGLE

    override var identifier: Int = -1

    override var resourceUrl: String = ""
    override var duration: Int = 0

    override var name: String? = null
    override var description: String? = null

    override var recommendedOrderedIndex: Int = 0

    var defaultImageName: String? = null
    var contentAccessValue: Int = 0
    var isLocalized: Boolean = false
    var isFree: Boolean = false

    override var goals: List<String>? = null
    override var feels: List<String>? = null

    var images: List<UnitImage>? = null

    /**
     * If images holds an entry keyed "dark", getImageName("dark") returns that entry's image name;
     * an unmatched key, a null images list or a null key all return defaultImageName.
     */
    fun getImageName(key: String?): String? =
            if (key != null) images?.firstOrNull { it.key == key }?.imageName ?: defaultImageName else defaultImageName

    // endregion

    // region Parcelable

    constructor()

    constructor(parcel: Parcel) {
        identifier = parcel.readInt()
        // Casting to String throws if a null resource URL is read.
        resourceUrl = parcel.readString() as String
        duration = parcel.readInt()
        name = parcel.readString()
        description = parcel.readString()
        recommendedOrderedIndex = parcel.readInt()
        defaultImageName = parcel.readString()
        contentAccessValue = parcel.readInt()
        isLocalized = ParcelUtils.readBoolean(parcel)
        isFree = ParcelUtils.readBoolean(parcel)
        // createStringArrayList returns null when writeStringList was given null, and the same
        // holds for the typed list below, so these lists keep their nullness across the parcel.
        goals = parcel.createStringArrayList()
        feels = parcel.createStringArrayList()
        images = parcel.createTypedArrayList(UnitImage.CREATOR)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(identifier)
        parcel.writeString(resourceUrl)
        parcel.writeInt(duration)
        parcel.writeString(name)
        parcel.writeString(description)
        parcel.writeInt(recommendedOrderedIndex)
        parcel.writeString(defaultImageName)
        parcel.writeInt(contentAccessValue)
        parcel.writeByte((if (isLocalized) 1 else 0).toByte())
        parcel.writeByte((if (isFree) 1 else 0).toByte())
        parcel.writeStringList(goals)
        parcel.writeStringList(feels)
        parcel.writeTypedList(images)
    }

    companion object CREATOR : Parcelable.Creator<Single> {
        override fun createFromParcel(parcel: Parcel): Single {
            return Single(parcel)
        }

        override fun newArray(size: Int): Array<Single?> {
            return arrayOfNulls(size)
        }
    }

    // endregion
}
