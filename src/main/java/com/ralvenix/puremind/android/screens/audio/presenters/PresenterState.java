package com.ralvenix.puremind.android.screens.audio.presenters;

import android.os.Parcel;
import android.os.Parcelable;

import util.parcel.ParcelUtils;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Immutable snapshot of player state that can be passed through a Parcel. Nothing is validated, so
 * item and the three strings may be null.
 */
public final class PresenterState implements Parcelable {
    public final StatefulMediaItem item;
    public final int index;
    public final long position;
    public final long duration;
    public final long buffer;
    public final long timestamp;
    public final boolean playing;
    public final String title;
    public final String subtitle;
    public final String artist;
    public final boolean shuffled;
    public final boolean repeating;
    public final boolean looping;
    public final boolean locked;
    public final boolean visible;
    public static final PresenterStateCreator CREATOR = new PresenterStateCreator(null);

    public final boolean isPlaying() {
        return this.playing;
    }

    public final boolean isRepeating() {
        return this.repeating;
    }

    public final boolean isLooping() {
        return this.looping;
    }

    public final boolean isLocked() {
        return this.locked;
    }

    public final String getArtist() {
        return this.artist;
    }

    public final boolean isShuffled() {
        return this.shuffled;
    }

    public final long getDuration() {
        return this.duration;
    }

    public final boolean isVisible() {
        return this.visible;
    }

    public final long getBuffer() {
        return this.buffer;
    }

    public final long getTimestamp() {
        return this.timestamp;
    }

    public final String getSubtitle() {
        return this.subtitle;
    }

    public final String getTitle() {
        return this.title;
    }

    public final long getPosition() {
        return this.position;
    }

    public final int getIndex() {
        return this.index;
    }

    public final StatefulMediaItem getItem() {
        return this.item;
    }

    public PresenterState(StatefulMediaItem item, int index, long position, long duration, long buffer, long timestamp, boolean playing, String title, String subtitle, String artist, boolean shuffled, boolean repeating, boolean looping, boolean locked, boolean visible) {
        this.item = item;
        this.index = index;
        this.position = position;
        this.duration = duration;
        this.buffer = buffer;
        this.timestamp = timestamp;
        this.playing = playing;
        this.title = title;
        this.subtitle = subtitle;
        this.artist = artist;
        this.shuffled = shuffled;
        this.repeating = repeating;
        this.looping = looping;
        this.locked = locked;
        this.visible = visible;
    }

    /**
     * No file descriptors are written, so the value is 0.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        if(parcel == null) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
        }

        // The Parcel stores no field names. The write order here must match the argument order in
        // createFromParcel exactly: item, index, position, duration, buffer, timestamp, playing,
        // title, subtitle, artist, then the five remaining flags.
        parcel.writeParcelable(this.item, flags);
        parcel.writeInt(this.index);
        parcel.writeLong(this.position);
        parcel.writeLong(this.duration);
        parcel.writeLong(this.buffer);
        parcel.writeLong(this.timestamp);
        // Each boolean takes one byte: 1 for true, 0 for false.
        parcel.writeByte(this.playing ? (byte) 1 : (byte) 0);
        parcel.writeString(this.title);
        parcel.writeString(this.subtitle);
        parcel.writeString(this.artist);
        parcel.writeByte(this.shuffled ? (byte) 1 : (byte) 0);
        parcel.writeByte(this.repeating ? (byte) 1 : (byte) 0);
        parcel.writeByte(this.looping ? (byte) 1 : (byte) 0);
        parcel.writeByte(this.locked ? (byte) 1 : (byte) 0);
        parcel.writeByte(this.visible ? (byte) 1 : (byte) 0);
    }

    public static final class PresenterStateCreator implements Parcelable.Creator {
        public PresenterStateCreator(DefaultConstructorMarker marker) {
        }

        @Override
        public Object createFromParcel(Parcel parcel) {
            if(parcel == null) {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
            }

            // Java evaluates arguments left to right, so the reads run in the order listed.
            // Reordering constructor parameters without reordering writeToParcel silently swaps
            // values. For example, swapping position and duration would show a 300000 position as
            // the duration.
            return new PresenterState((StatefulMediaItem)parcel.readParcelable(StatefulMediaItem.class.getClassLoader()), parcel.readInt(), parcel.readLong(), parcel.readLong(), parcel.readLong(), parcel.readLong(), ParcelUtils.readBoolean(parcel), parcel.readString(), parcel.readString(), parcel.readString(), ParcelUtils.readBoolean(parcel), ParcelUtils.readBoolean(parcel), ParcelUtils.readBoolean(parcel), ParcelUtils.readBoolean(parcel), ParcelUtils.readBoolean(parcel));
        }

        @Override
        public Object[] newArray(int size) {
            return new PresenterState[size];
        }
    }
}
