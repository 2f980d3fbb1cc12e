/*
 * Describes one playable track, carrying the content model it came from, its ids, URL, titles and
 * an estimated duration, and passes it between Android components as a Parcelable. writeToParcel
 * and the Parcel constructor must keep the same field order. overrideDuration comes last because
 * it sits outside the primary constructor.
 */
package com.ralvenix.puremind.android.screens.audio

import android.os.Parcel
import android.os.Parcelable

class MediaItem(
    val contentModel: ContentModel,
    val mediaId: String,
    val resourceUrl: String,
    val estimatedDuration: Int,
    val title: String?,
    val subtitle: String?,
) : Parcelable {

    /**
     * Null unless set after construction. It is written to the parcel so that a set value survives
     * the round trip.
     */
    var overrideDuration: Long? = null

    constructor(parcel: Parcel) : this(
        ContentModel.fromParcel(parcel),
        parcel.readString() as String,
        parcel.readString() as String,
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
    ) {
        // readValue pairs with writeValue, so a null override comes back as null rather than zero.
        overrideDuration = parcel.readValue(Long::class.java.classLoader) as? Long
    }

    override fun toString(): String =
        "MediaItem(mediaId=$mediaId, " +
                "estimatedDuration=$estimatedDuration, " +
                "title=$title, " +
                "overrideDur=$overrideDuration)"

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        ContentModel.toParcel(contentModel, parcel, flags)
        parcel.writeString(mediaId)
        parcel.writeString(resourceUrl)
        parcel.writeInt(estimatedDuration)
        parcel.writeString(title)
        parcel.writeString(subtitle)
        parcel.writeValue(overrideDuration)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<MediaItem> {
        override fun createFromParcel(parcel: Parcel): MediaItem = MediaItem(parcel)
        override fun newArray(size: Int): Array<MediaItem?> = arrayOfNulls(size)
    }
}
