/*
 * An immutable snapshot of the playback presenter that can be stored in and restored from a
 * Parcel. It holds the current item and its index, four millisecond-style long values, three
 * nullable media ids and six flags. writeToParcel and PresenterStateCreator.createFromParcel form
 * a pair: fifteen values are written and read back in one fixed order, so adding a field means
 * changing the constructor, the writer and the reader together.
 */
package com.ralvenix.puremind.android.screens.audio.presenters;

import android.os.Parcel;
import android.os.Parcelable;

import util.parcel.ParcelUtils;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class PresenterState implements Parcelable {
    public final StatefulMediaItem item;
    public final int index;
    public final long itemStartMillis;
    public final long bufferingStartMillis;
    public final long listeningStartMillis;
    public final long playedMillis;
    public final boolean completed;
    public final String lastCountedMediaId;
    public final String lastMediaId;
    public final String lastPlayedMediaId;
    public final boolean paused;
    public final boolean closed;
    public final boolean stopped;
    public final boolean startLogged;
    public final boolean initialState;
    /**
     * Android locates this static CREATOR field by name when it unparcels a PresenterState.
     */
    public static final PresenterStateCreator CREATOR = new PresenterStateCreator(null);

    public final boolean isCompleted() {
        return this.completed;
    }

    public final boolean isClosed() {
        return this.closed;
    }

    public final boolean isStopped() {
        return this.stopped;
    }

    public final boolean isStartLogged() {
        return this.startLogged;
    }

    public final String getLastPlayedMediaId() {
        return this.lastPlayedMediaId;
    }

    public final boolean isPaused() {
        return this.paused;
    }

    public final long getBufferingStartMillis() {
        return this.bufferingStartMillis;
    }

    public final boolean isInitialState() {
        return this.initialState;
    }

    public final long getListeningStartMillis() {
        return this.listeningStartMillis;
    }

    public final long getPlayedMillis() {
        return this.playedMillis;
    }

    public final String getLastMediaId() {
        return this.lastMediaId;
    }

    public final String getLastCountedMediaId() {
        return this.lastCountedMediaId;
    }

    public final long getItemStartMillis() {
        return this.itemStartMillis;
    }

    public final int getIndex() {
        return this.index;
    }

    public final StatefulMediaItem getItem() {
        return this.item;
    }

    /**
     * Stores all fifteen values as given, with no checks; any field may be null or zero.
     */
    public PresenterState(StatefulMediaItem item, int index, long itemStartMillis, long bufferingStartMillis, long listeningStartMillis, long playedMillis, boolean completed, String lastCountedMediaId, String lastMediaId, String lastPlayedMediaId, boolean paused, boolean closed, boolean stopped, boolean startLogged, boolean initialState) {
        this.item = item;
        this.index = index;
        this.itemStartMillis = itemStartMillis;
        this.bufferingStartMillis = bufferingStartMillis;
        this.listeningStartMillis = listeningStartMillis;
        this.playedMillis = playedMillis;
        this.completed = completed;
        this.lastCountedMediaId = lastCountedMediaId;
        this.lastMediaId = lastMediaId;
        this.lastPlayedMediaId = lastPlayedMediaId;
        this.paused = paused;
        this.closed = closed;
        this.stopped = stopped;
        this.startLogged = startLogged;
        this.initialState = initialState;
    }

    @Override
    public int describeContents() {
        // Returning 0 reports that no file descriptors are written into the Parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        if(parcel == null) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
        }

        // The Parcel stores no field names. The write order here must match the argument order in
        // createFromParcel exactly: item, index, the four times, completed, the three media ids,
        // then the five remaining flags.
        parcel.writeParcelable(this.item, flags);
        parcel.writeInt(this.index);
        parcel.writeLong(this.itemStartMillis);
        parcel.writeLong(this.bufferingStartMillis);
        parcel.writeLong(this.listeningStartMillis);
        parcel.writeLong(this.playedMillis);
        // Each flag takes one byte, 1 for true and 0 for false, which ParcelUtils.readBoolean
        // reads back in the creator.
        parcel.writeByte(this.completed ? (byte) 1 : (byte) 0);
        // writeString accepts null, so a missing media id is written as null and read back as
        // null.
        parcel.writeString(this.lastCountedMediaId);
        parcel.writeString(this.lastMediaId);
        parcel.writeString(this.lastPlayedMediaId);
        parcel.writeByte(this.paused ? (byte) 1 : (byte) 0);
        parcel.writeByte(this.closed ? (byte) 1 : (byte) 0);
        parcel.writeByte(this.stopped ? (byte) 1 : (byte) 0);
        parcel.writeByte(this.startLogged ? (byte) 1 : (byte) 0);
        parcel.writeByte(this.initialState ? (byte) 1 : (byte) 0);
    }

    public static final class PresenterStateCreator implements Parcelable.Creator {
        /**
         * The marker argument is unused; the shared CREATOR instance passes null.
         */
        public PresenterStateCreator(DefaultConstructorMarker marker) {
        }

        /**
         * The item is read with StatefulMediaItem's class loader so its class can be loaded, and
         * it must be the first value because writeToParcel writes it first.
         */
        @Override
        public Object createFromParcel(Parcel parcel) {
            if(parcel == null) {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
            }

            // Java evaluates arguments left to right, so the reads run in the order listed.
            // Reordering constructor parameters without reordering writeToParcel silently swaps
            // values. For example, swapping the first two times would restore the item's start as
            // the buffering start.
            return new PresenterState((StatefulMediaItem)parcel.readParcelable(StatefulMediaItem.class.getClassLoader()), parcel.readInt(), parcel.readLong(), parcel.readLong(), parcel.readLong(), parcel.readLong(), ParcelUtils.readBoolean(parcel), parcel.readString(), parcel.readString(), parcel.readString(), ParcelUtils.readBoolean(parcel), ParcelUtils.readBoolean(parcel), ParcelUtils.readBoolean(parcel), ParcelUtils.readBoolean(parcel), ParcelUtils.readBoolean(parcel));
        }

        @Override
        public Object[] newArray(int size) {
            // Gives Android a typed array for restoring arrays of PresenterState.
            return new PresenterState[size];
        }
    }
}
