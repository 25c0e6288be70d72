/*
 * Holds an immutable latitude/longitude pair that can be compared, hashed and sent through an
 * Android Parcel as two doubles. writeToParcel and CREATOR must stay in step: latitude is written
 * and read first, then longitude, with no header or null marker between them.
 */
package com.lansavio.repository.models.memberdirectory;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class Coordinates implements Parcelable {
  public final double latitude;
  public final double longitude;

  public Coordinates(double latitude, double longitude) {
    this.latitude = latitude;
    this.longitude = longitude;
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    } else if (!(other instanceof Coordinates)) {
      return false;
    }

    double thisLatitude = this.latitude;
    double otherLatitude = ((Coordinates) other).latitude;
    // Boxing to Double makes the check use Double.equals, so two NaN values count as equal and 0.0
    // differs from -0.0, unlike the == operator.
    if (!Intrinsics.areEqual((Object) thisLatitude, (Object) otherLatitude)) {
      return false;
    }

    double thisLongitude = this.longitude;
    double otherLongitude = ((Coordinates) other).longitude;
    if (!Intrinsics.areEqual((Object) thisLongitude, (Object) otherLongitude)) {
      return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    // Combines the two field hashes as 31 * latitude hash + longitude hash, with int overflow
    // wrapping; for example Coordinates(0.0, 1.0) gives 0 * 31 + 1072693248 = 1072693248.
    return Double.hashCode(this.latitude) * 31 + Double.hashCode(this.longitude);
  }

  @Override
  public String toString() {
    return "Coordinates(latitude=" + this.latitude + ", longitude=" + this.longitude + ")";
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel out, int flags) {
    Intrinsics.checkNotNullParameter(out, "out");
    out.writeDouble(this.latitude);
    out.writeDouble(this.longitude);
  }

  public static final Creator<Coordinates> CREATOR = new Creator<Coordinates>() {
    @Override
    public Coordinates createFromParcel(Parcel parcel) {
      Intrinsics.checkNotNullParameter(parcel, "parcel");
      return new Coordinates(
          parcel.readDouble(),
          parcel.readDouble());
    }

    @Override
    public Coordinates[] newArray(int size) {
      return new Coordinates[size];
    }
  };
}
