/*
 * Holds a first name and a display name, both allowed to be null, with value equality and Parcel
 * support. Each method treats the fields in the same order, first and then display. The parcel
 * format is just two strings with no flags, so CREATOR reads them back in exactly that order.
 */
package com.lansavio.repository.models.memberdirectory;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class Name implements Parcelable {
  public final String first;
  public final String display;

  public Name(String first, String display) {
    this.first = first;
    this.display = display;
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    } else if (!(other instanceof Name)) {
      return false;
    }

    Object thisFirst = this.first;
    Object otherFirst = ((Name) other).first;
    // Intrinsics.areEqual compares null-safely, so two Names whose fields are both null are equal.
    if (!Intrinsics.areEqual(thisFirst, otherFirst)) {
      return false;
    }

    Object thisDisplay = this.display;
    Object otherDisplay = ((Name) other).display;
    if (!Intrinsics.areEqual(thisDisplay, otherDisplay)) {
      return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    int result = 0;
    // Starting from 0 makes the result 31 * hash(first) + hash(display), with a null field adding
    // 0; for example, a Name with both fields null hashes to 0.
    result = result * 31 + (this.first == null ? 0 : this.first.hashCode());
    result = result * 31 + (this.display == null ? 0 : this.display.hashCode());
    return result;
  }

  @Override
  public String toString() {
    return "Name(first=" + this.first + ", display=" + this.display + ")";
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel out, int flags) {
    Intrinsics.checkNotNullParameter(out, "out");
    out.writeString(this.first);
    out.writeString(this.display);
  }

  public static final Creator<Name> CREATOR = new Creator<Name>() {
    @Override
    public Name createFromParcel(Parcel parcel) {
      Intrinsics.checkNotNullParameter(parcel, "parcel");
      // Reads first and then display, matching writeToParcel; a null written by writeString comes
      // back as null from readString.
      return new Name(
          parcel.readString(),
          parcel.readString());
    }

    @Override
    public Name[] newArray(int size) {
      return new Name[size];
    }
  };
}
