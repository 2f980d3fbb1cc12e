/*
 * Describes one program: identity, texts, image name, goals, feels, an ordering index, an optional
 * duration range and an ordered list of ProgramStep. Instances travel through Android Parcels via
 * CREATOR, the Parcel constructor and writeToParcel, which must keep the same field order.
 * contentType is final and fixed to PROGRAM by the no-arg constructor, which the Parcel
 * constructor calls first. Step count, duration minutes and localization are derived from the
 * fields each time, falling back to 0 or false when the source is null.
 */
package com.ralvenix.puremind.android.dal.content;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;
import java.util.Set;

public final class Program implements ContentEntity, CategorizedEntity, TitledContentEntity {
    public static final CREATOR CREATOR = new CREATOR();

    /**
     * A fresh Program reports -1 until setIdentifier or the Parcel constructor assigns a value.
     */
    public int identifier = -1;
    public String name;
    public final ContentType contentType;
    public String description;
    /**
     * Not written to or read from a Parcel, so a Program rebuilt from a Parcel has this null and
     * both duration getters return 0.
     */
    public MinAndMaxDuration minAndMaxDuration;
    public List<ProgramStep> steps;
    public String imageName;
    public List<String> goals;
    public List<String> feels;
    public int recommendedOrderedIndex;

    public static final class CREATOR implements Parcelable.Creator<Program> {
        public CREATOR() {
        }

        @Override
        public Program createFromParcel(Parcel parcel) {
            return new Program(parcel);
        }

        @Override
        public Program[] newArray(int i) {
            return new Program[i];
        }
    }

    public Program() {
        this.contentType = ContentType.PROGRAM;
    }

    public Program(Parcel parcel) {
        // Reads must follow writeToParcel's order exactly: identifier, recommended index, name,
        // description, steps, image name, goals, feels. A change on one side shifts every later
        // value.
        this();
        setIdentifier(parcel.readInt());
        setRecommendedOrderedIndex(parcel.readInt());
        setName(parcel.readString());
        setDescription(parcel.readString());
        this.steps = parcel.createTypedArrayList(ProgramStep.CREATOR);
        this.imageName = parcel.readString();
        setGoals(parcel.createStringArrayList());
        setFeels(parcel.createStringArrayList());
    }

    /**
     * Returns 0: no file descriptors are declared among the written contents.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public ContentType getContentType() {
        return this.contentType;
    }

    @Override
    public String getDescription() {
        return this.description;
    }

    @Override
    public List<String> getFeels() {
        return this.feels;
    }

    @Override
    public List<String> getGoals() {
        return this.goals;
    }

    @Override
    public int getIdentifier() {
        return this.identifier;
    }

    public final String getImageName() {
        return this.imageName;
    }

    public final int getMaxDurationMinutes() {
        MinAndMaxDuration minAndMaxDuration = this.minAndMaxDuration;
        // A program without a duration range reports 0 for both minimum and maximum rather than
        // throwing.
        return minAndMaxDuration != null ? minAndMaxDuration.getMaxMinutes() : 0;
    }

    public final MinAndMaxDuration getMinAndMaxDuration() {
        return this.minAndMaxDuration;
    }

    public final int getMinDurationMinutes() {
        MinAndMaxDuration minAndMaxDuration = this.minAndMaxDuration;
        return minAndMaxDuration != null ? minAndMaxDuration.getMinMinutes() : 0;
    }

    @Override
    public String getName() {
        return this.name;
    }

    @Override
    public int getRecommendedOrderedIndex() {
        return this.recommendedOrderedIndex;
    }

    public final List<ProgramStep> getSteps() {
        return this.steps;
    }

    public final int getTotalStepsCount() {
        List list = this.steps;
        return list != null ? list.size() : 0;
    }

    // A program counts as localized when its first step is
    public final boolean isLocalized() {
        List<ProgramStep> list = this.steps;
        if (list != null) {
            // Only the first step is consulted; null or empty steps, or a null first element,
            // yield false.
            ProgramStep programStep = list.isEmpty() ? null : list.get(0);
            if (programStep != null) {
                return programStep.isLocalized();
            }
        }
        return false;
    }

    @Override
    public void setDescription(String str) {
        this.description = str;
    }

    @Override
    public void setFeels(List<String> list) {
        this.feels = list;
    }

    @Override
    public void setGoals(List<String> list) {
        this.goals = list;
    }

    @Override
    public void setIdentifier(int i) {
        this.identifier = i;
    }

    public final void setImageName(String str) {
        this.imageName = str;
    }

    public final void setMinAndMaxDuration(MinAndMaxDuration minAndMaxDuration) {
        this.minAndMaxDuration = minAndMaxDuration;
    }

    @Override
    public void setName(String str) {
        this.name = str;
    }

    @Override
    public void setRecommendedOrderedIndex(int i) {
        this.recommendedOrderedIndex = i;
    }

    public final void setSteps(List<ProgramStep> list) {
        this.steps = list;
    }

    /**
     * Returns an empty set when steps is null; a repeated step id appears once.
     */
    public final Set<Integer> stepsIds() {
        return ContentEntityKt.ids(this.steps);
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(getIdentifier());
        parcel.writeInt(getRecommendedOrderedIndex());
        parcel.writeString(getName());
        parcel.writeString(getDescription());
        parcel.writeTypedList(this.steps);
        parcel.writeString(this.imageName);
        parcel.writeStringList(getGoals());
        parcel.writeStringList(getFeels());
    }
}
