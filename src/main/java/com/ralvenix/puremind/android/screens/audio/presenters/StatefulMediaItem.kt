/*
 * Wraps a MediaItem with playback state (state, playWhenReady, position, buffer, playability) and
 * a duration of its own, and can be written to and rebuilt from a Parcel. Instances are equal and
 * hash alike by mediaId alone. The playback fields are plain mutable vars. Duration is resolved
 * from the wrapped item's overrideDuration, then this class's overrideDuration, then the item's
 * estimate.
 */
package com.ralvenix.puremind.android.screens.audio.presenters

import android.os.Parcel
import android.os.Parcelable
import util.parcel.ParcelUtils
import com.ralvenix.puremind.android.screens.audio.MediaItem

class StatefulMediaItem : Parcelable {

    val mediaItem: MediaItem
    var state: Int? = null
    var playWhenReady: Boolean? = null
    var position = -1L
    var buffer = -1L
    var isPlayable = true
    /**
     * Reads and writes the overrideDuration of the wrapped MediaItem object itself, not a field of
     * this class.
     */
    var mediaItemDuration: Long?
        get() = mediaItem.overrideDuration
        set(value) {
            mediaItem.overrideDuration = value
        }
    val contentModel get() = mediaItem.contentModel
    val mediaId: String get() = mediaItem.mediaId
    val title get() = mediaItem.mediaId

    // keeps a known positive duration when the new value is missing or not positive
    var overrideDuration: Long? = null
        set(value) {
            // Example: stored 5000, then 0 or null is assigned, so 5000 stays; 3000 is assigned,
            // so 3000 replaces it; stored null, then -1 is assigned, so -1 is stored.
            field = if (field != null && field!! > 0 &&
                (value == null || value <= 0)
            ) field else value
        }

    /**
     * Falls through left to right. Example: both overrides are null and estimatedDuration is 90,
     * so the result is 90000.
     */
    val duration: Long? get() = mediaItemDuration ?: overrideDuration ?: mediaItem.estimatedDuration * 1000L
    val subtitle: CharSequence? get() = mediaItem.subtitle
    val displayTitle: CharSequence? get() = mediaItem.title

    /**
     * Reads fields in exactly the order writeToParcel writes them, so any change to one must be
     * mirrored in the other. mediaItemDuration has no slot of its own here.
     */
    constructor(parcel: Parcel) {
        mediaItem = ParcelUtils.readParcelable(parcel, MediaItem::class.java)
        state = parcel.readValue(Int::class.java.classLoader) as? Int
        playWhenReady = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
        position = parcel.readLong()
        buffer = parcel.readLong()
        overrideDuration = parcel.readValue(Long::class.java.classLoader) as? Long
        // Pairs with the single 1/0 byte written for isPlayable.
        isPlayable = ParcelUtils.readBoolean(parcel)
    }

    constructor(mediaItem: MediaItem) {
        this.mediaItem = mediaItem
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeParcelable(mediaItem, flags)
            writeValue(state)
            writeValue(playWhenReady)
            writeLong(position)
            writeLong(buffer)
            writeValue(overrideDuration)
            writeByte(if (isPlayable) 1 else 0)
        }
    }

    /**
     * Only mediaId is compared, so two wrappers with different state, position or duration are
     * equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false

        other as StatefulMediaItem

        if (!mediaItem.mediaId.equals(other.mediaItem.mediaId)) return false

        return true
    }

    override fun hashCode(): Int {
        return mediaItem.mediaId.hashCode()
    }

    override fun toString(): String {
        val stateForStringBuilder: Int? = state
        // The "overrideDur" label prints mediaItemDuration, and "preciseDur" prints this class's
        // overrideDuration.
        return "StatefulMediaItem(mediaItem=$mediaItem, " +
            "state=$stateForStringBuilder, " +
            "playWhenReady=$playWhenReady, " +
            "isPlayable=$isPlayable, " +
            "pos=$position, buff=$buffer, " +
            "overrideDur=${this.mediaItemDuration}, preciseDur=$overrideDuration)"
    }

    companion object {
        @JvmField
        val CREATOR = StatefulMediaItemCreator()
    }

    /**
     * Handed to the Parcelable framework through CREATOR; it rebuilds items with the Parcel
     * constructor.
     */
    class StatefulMediaItemCreator : Parcelable.Creator<StatefulMediaItem> {
        override fun createFromParcel(parcel: Parcel) = StatefulMediaItem(parcel)
        override fun newArray(size: Int): Array<StatefulMediaItem?> = arrayOfNulls(size)
    }
}
