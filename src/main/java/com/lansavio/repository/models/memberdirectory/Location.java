/*
 * Pairs an optional address string with optional Coordinates and carries both across a Parcel.
 * Neither field is checked for null, so equals and hashCode treat null as an ordinary value. In
 * the parcel format, a leading int marks whether Coordinates are present. writeToParcel and
 * CREATOR must handle the same fields in the same order.
 */
package com.lansavio.repository.models.memberdirectory;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class Location implements Parcelable {
  public final String address;
  public final Coordinates coordinates;

  public Location(String address, Coordinates coordinates) {
    this.address = address;
    this.coordinates = coordinates;
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    } else if (!(other instanceof Location)) {
      return false;
    }

    Object thisAddress = this.address;
    Object otherAddress = ((Location) other).address;
    // Intrinsics.areEqual is a null-safe equals, so two null addresses match, while a null address
    // never matches a non-null one.
    if (!Intrinsics.areEqual(thisAddress, otherAddress)) {
      return false;
    }

    Object thisCoordinates = this.coordinates;
    Object otherCoordinates = ((Location) other).coordinates;
    if (!Intrinsics.areEqual(thisCoordinates, otherCoordinates)) {
      return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    int result = 0;
    // Starting from 0 makes the result 31 * address hash + coordinates hash, and a null field adds
    // 0; for example, a Location with both fields null hashes to 0.
    result = result * 31 + (this.address == null ? 0 : this.address.hashCode());
    result = result * 31 + (this.coordinates == null ? 0 : this.coordinates.hashCode());
    return result;
  }

  @Override
  public String toString() {
    return "Location(address=" + this.address + ", coordinates=" + this.coordinates + ")";
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel out, int flags) {
    Intrinsics.checkNotNullParameter(out, "out");
    out.writeString(this.address);
    // Writes a 0 flag for absent coordinates, or a 1 flag followed by the latitude and longitude
    // that Coordinates writes itself, so the reader knows whether two doubles follow.
    if (this.coordinates == null) {
      out.writeInt(0);
    } else {
      out.writeInt(1);
      this.coordinates.writeToParcel(out, flags);
    }
  }

  public static final Creator<Location> CREATOR = new Creator<Location>() {
    @Override
    public Location createFromParcel(Parcel parcel) {
      Intrinsics.checkNotNullParameter(parcel, "parcel");
      // Java evaluates arguments left to right, which keeps the reads in write order: the address,
      // then the flag, then the coordinates only when the flag is non-zero.
      return new Location(
          parcel.readString(),
          parcel.readInt() == 0 ? null : Coordinates.CREATOR.createFromParcel(parcel));
    }

    @Override
    public Location[] newArray(int size) {
      return new Location[size];
    }
  };
}
