/*
 * Immutable value object holding a Goal and three ints for title, background color and image, made
 * Parcelable so it can travel in a Bundle or Intent. writeToParcel writes the goal's name followed
 * by the three ints, and GridModelCreator reads them back in that same order, so the two must
 * change together. equals and hashCode both use all four fields.
 */
package com.ralvenix.puremind.android.screens.goal.singlepage;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralvenix.puremind.android.dal.Goal;

import kotlin.jvm.internal.Intrinsics;

public final class GridModel implements Parcelable {

  public static final Parcelable.Creator CREATOR;
  public final Goal goal;
  public final int title;
  public final int bgColor;
  public final int image;

  public int describeContents() {
    return 0;
  }

  public void writeToParcel(Parcel parcel, int flags) {
    if (parcel == null) {
      Intrinsics.checkNotNullParameter(parcel, "parcel");
      throw null;
    }
    // The goal is stored by enum name, so on read Goal.valueOf throws IllegalArgumentException for
    // a name that is no longer a Goal constant.
    parcel.writeString(this.goal.name());
    parcel.writeInt(this.title);
    parcel.writeInt(this.bgColor);
    parcel.writeInt(this.image);
  }

  public GridModel(Goal goal, int title, int bgColor, int image) {
    // Goal is required; a null fails the Intrinsics check and throws.
    if (goal == null) {
      Intrinsics.checkNotNullParameter(goal, "goal");
      throw null;
    }
    this.goal = goal;
    this.title = title;
    this.bgColor = bgColor;
    this.image = image;
  }

  public final Goal getGoal() {
    return this.goal;
  }

  public final int getTitle() {
    return this.title;
  }

  public final int getBgColor() {
    return this.bgColor;
  }

  public final int getImage() {
    return this.image;
  }

  public String toString() {
    StringBuilder sb = new StringBuilder("GridModel(goal=");
    sb.append(this.goal);
    sb.append(", title=");
    sb.append(this.title);
    sb.append(", bgColor=");
    sb.append(this.bgColor);
    sb.append(", image=");
    sb.append(this.image);
    sb.append(")");
    return sb.toString();
  }

  public int hashCode() {
    Goal goal = this.goal;
    // Folds the fields with multiplier 31. For a goal hash h, title 1, bgColor 2 and image 3, the
    // result is ((h*31+1)*31+2)*31+3 = 29791h+1026. Overflow wraps silently in int arithmetic.
    return ((((((goal != null ? goal.hashCode() : 0) * 31) + this.title) * 31) + this.bgColor) * 31)
        + this.image;
  }

  public boolean equals(Object other) {
    // The same reference returns true at once. Otherwise only a GridModel with an equal goal and
    // three equal ints matches.
    if (this != other) {
      if (other instanceof GridModel) {
        GridModel gridModel = (GridModel) other;
        if (Intrinsics.areEqual(
                this.goal, gridModel.goal)
            && this.title == gridModel.title
            && this.bgColor == gridModel.bgColor
            && this.image == gridModel.image) {
          return true;
        }
      }
      return false;
    }
    return true;
  }

  public static final class GridModelCreator implements Parcelable.Creator<GridModel> {
    public GridModel createFromParcel(Parcel in) {
      if (in == null) {
        Intrinsics.checkNotNullParameter(in, "in");
        throw null;
      }
      // Java evaluates arguments left to right, so the reads match writeToParcel's order: name,
      // title, bgColor, image.
      return new GridModel(
          Goal.valueOf(in.readString()), in.readInt(), in.readInt(), in.readInt());
    }

    public GridModel[] newArray(int size) {
      return new GridModel[size];
    }
  }

  static {
    // Android looks up this static CREATOR field to rebuild GridModel instances from a Parcel.
    GridModelCreator gridModelCreator = new GridModelCreator();
    CREATOR = gridModelCreator;
  }
}
