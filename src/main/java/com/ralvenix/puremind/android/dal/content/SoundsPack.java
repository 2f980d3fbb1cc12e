/*
 * Describes a pack of sounds with identity, texts, an int access value, a default image and a list
 * of key-to-image entries. Like Program, it moves through Android Parcels using CREATOR, a Parcel
 * constructor and writeToParcel. The Parcel constructor first runs the no-arg constructor to fix
 * contentType to SOUND_PACK, and must mirror writeToParcel's field order. getImageName resolves a
 * key against the image list and falls back to defaultImageName.
 */
package com.ralvenix.puremind.android.dal.content;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Iterator;
import java.util.List;
import java.util.Set;

public final class SoundsPack implements ContentEntity, TitledContentEntity {
    public static final CREATOR CREATOR = new CREATOR();

    /**
     * Reads -1 until an identifier is assigned by setIdentifier or the Parcel constructor.
     */
    public int identifier = -1;
    public String name;
    public final ContentType contentType;
    /**
     * Copied as a plain int in both Parcel directions; nothing in this class interprets its value.
     */
    public int contentAccessValue;
    public String defaultImageName;
    public String description;
    public List<UnitImage> images;
    public List<Sound> sounds;

    public static final class CREATOR implements Parcelable.Creator<SoundsPack> {
        public CREATOR() {
        }

        @Override
        public SoundsPack createFromParcel(Parcel parcel) {
            return new SoundsPack(parcel);
        }

        @Override
        public SoundsPack[] newArray(int i) {
            return new SoundsPack[i];
        }
    }

    public SoundsPack() {
        this.contentType = ContentType.SOUND_PACK;
    }

    public SoundsPack(Parcel parcel) {
        this();
        // Order here mirrors writeToParcel: identifier, name, description, default image, access
        // value, sounds, images. Swapping any pair garbles every value after it.
        setIdentifier(parcel.readInt());
        setName(parcel.readString());
        setDescription(parcel.readString());
        this.defaultImageName = parcel.readString();
        this.contentAccessValue = parcel.readInt();
        this.sounds = parcel.createTypedArrayList(Sound.CREATOR);
        this.images = parcel.createTypedArrayList(UnitImage.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public final int getContentAccessValue() {
        return this.contentAccessValue;
    }

    @Override
    public ContentType getContentType() {
        return this.contentType;
    }

    public final String getDefaultImageName() {
        return this.defaultImageName;
    }

    @Override
    public String getDescription() {
        return this.description;
    }

    @Override
    public int getIdentifier() {
        return this.identifier;
    }

    // Image of the first entry whose key matches; the default image otherwise
    public final String getImageName(String str) {
        // A null key skips the search entirely and returns defaultImageName, which may itself be
        // null.
        if (str != null) {
            List<UnitImage> list = this.images;
            if (list != null) {
                UnitImage unitImage = null;
                Iterator<UnitImage> it = list.iterator();
                while (it.hasNext()) {
                    UnitImage candidate = it.next();
                    if (str.equals(candidate.getKey())) {
                        unitImage = candidate;
                        // The search stops at the first matching key, so later entries with the
                        // same key are never seen. With images [a->null, a->x.png] and key a, the
                        // result is defaultImageName, not x.png.
                        break;
                    }
                }
                if (unitImage != null) {
                    String imageName = unitImage.getImageName();
                    // A matching entry whose image name is null also falls back to the default.
                    if (imageName != null) {
                        return imageName;
                    }
                }
            }
            return this.defaultImageName;
        }
        return this.defaultImageName;
    }

    public final List<UnitImage> getImages() {
        return this.images;
    }

    @Override
    public String getName() {
        return this.name;
    }

    public final List<Sound> getSounds() {
        return this.sounds;
    }

    public final void setContentAccessValue(int i) {
        this.contentAccessValue = i;
    }

    public final void setDefaultImageName(String str) {
        this.defaultImageName = str;
    }

    @Override
    public void setDescription(String str) {
        this.description = str;
    }

    @Override
    public void setIdentifier(int i) {
        this.identifier = i;
    }

    public final void setImages(List<UnitImage> list) {
        this.images = list;
    }

    @Override
    public void setName(String str) {
        this.name = str;
    }

    public final void setSounds(List<Sound> list) {
        this.sounds = list;
    }

    /**
     * Returns an empty set when sounds is null; duplicated sound ids collapse into one.
     */
    public final Set<Integer> soundsIds() {
        return ContentEntityKt.ids(this.sounds);
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(getIdentifier());
        parcel.writeString(getName());
        parcel.writeString(getDescription());
        parcel.writeString(this.defaultImageName);
        parcel.writeInt(this.contentAccessValue);
        parcel.writeTypedList(this.sounds);
        parcel.writeTypedList(this.images);
    }
}
