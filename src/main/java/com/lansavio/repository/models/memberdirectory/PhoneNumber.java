/*
 * Represents one phone number with call and text capability flags and an optional line string,
 * with value equality and Parcel support. The number is required and checked at construction,
 * while line may be null. writeToParcel stores the two booleans as ints, and CREATOR reads the
 * four values back in the same order: number, canCall, canText, line.
 */
package com.lansavio.repository.models.memberdirectory;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class PhoneNumber implements Parcelable {
  public final String number;
  public final boolean canCall;
  public final boolean canText;
  public final String line;

  public PhoneNumber(String number, boolean canCall, boolean canText, String line) {
    Intrinsics.checkNotNullParameter(number, "number");

    this.number = number;
    this.canCall = canCall;
    this.canText = canText;
    this.line = line;
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    } else if (!(other instanceof PhoneNumber)) {
      return false;
    }

    Object thisNumber = this.number;
    Object otherNumber = ((PhoneNumber) other).number;
    if (!Intrinsics.areEqual(thisNumber, otherNumber)) {
      return false;
    }

    // The booleans are compared directly as primitives; only the two String fields need the
    // null-safe comparison.
    if (this.canCall != ((PhoneNumber) other).canCall) {
      return false;
    }

    if (this.canText != ((PhoneNumber) other).canText) {
      return false;
    }

    Object thisLine = this.line;
    Object otherLine = ((PhoneNumber) other).line;
    if (!Intrinsics.areEqual(thisLine, otherLine)) {
      return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    int result = 0;
    result = result * 31 + this.number.hashCode();
    // Each boolean adds 1 or 0; for example, canCall true, canText false and line null give ((31 *
    // number.hashCode() + 1) * 31 + 0) * 31 + 0.
    result = result * 31 + (this.canCall ? 1 : 0);
    result = result * 31 + (this.canText ? 1 : 0);
    result = result * 31 + (this.line == null ? 0 : this.line.hashCode());
    return result;
  }

  @Override
  public String toString() {
    return "PhoneNumber(number=" + this.number + ", canCall=" + this.canCall + ", canText=" + this.canText + ", line=" + this.line + ")";
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel out, int flags) {
    Intrinsics.checkNotNullParameter(out, "out");
    out.writeString(this.number);
    // Booleans are written as 1 or 0 ints; on the read side any non-zero int counts as true.
    out.writeInt(this.canCall ? 1 : 0);
    out.writeInt(this.canText ? 1 : 0);
    out.writeString(this.line);
  }

  public static final Creator<PhoneNumber> CREATOR = new Creator<PhoneNumber>() {
    @Override
    public PhoneNumber createFromParcel(Parcel parcel) {
      Intrinsics.checkNotNullParameter(parcel, "parcel");
      final String number = parcel.readString();
      final boolean canCall = parcel.readInt() != 0;
      final boolean canText = parcel.readInt() != 0;
      final String line = parcel.readString();
      // The constructor rejects a null number, so a parcel whose first string reads back as null
      // fails here rather than producing a PhoneNumber.
      return new PhoneNumber(number, canCall, canText, line);
    }

    @Override
    public PhoneNumber[] newArray(int size) {
      return new PhoneNumber[size];
    }
  };
}
