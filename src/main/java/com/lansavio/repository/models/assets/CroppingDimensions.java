/*
 * Four doubles x, y, width and height, parceled in that order and compared by value. The
 * constructor makes no range checks, so negative, zero or NaN values pass through unchanged.
 */
package com.lansavio.repository.models.assets;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class CroppingDimensions implements Parcelable {
    public final double x;
    public final double y;
    public final double width;
    public final double height;

    public static final Creator<CroppingDimensions> CREATOR = new Creator<CroppingDimensions>() {
        @Override
        public CroppingDimensions createFromParcel(Parcel in) {
            Intrinsics.checkNotNullParameter(in, "parcel");
            return new CroppingDimensions(
                    in.readDouble(),
                    in.readDouble(),
                    in.readDouble(),
                    in.readDouble());
        }

        @Override
        public CroppingDimensions[] newArray(int size) {
            return new CroppingDimensions[size];
        }
    };

    public CroppingDimensions(double x, double y, double width, double height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CroppingDimensions)) {
            return false;
        }
        CroppingDimensions dimensions = (CroppingDimensions) o;
        // Boxing makes the comparison use Double.equals, so NaN equals NaN and 0.0 differs from
        // -0.0, unlike ==. This matches the Double.hashCode used below, keeping equals and
        // hashCode consistent.
        if (!Intrinsics.areEqual((Object) x, (Object) dimensions.x)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) y, (Object) dimensions.y)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) width, (Object) dimensions.width)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) height, (Object) dimensions.height)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Example: all four values at 0.0 give 0, since Double.hashCode(0.0) is 0, while -0.0
        // hashes differently, in line with equals.
        int result = Double.hashCode(x) * 31;
        result = (Double.hashCode(y) + result) * 31;
        result = (Double.hashCode(width) + result) * 31;
        return Double.hashCode(height) + result;
    }

    @Override
    public String toString() {
        return "CroppingDimensions(x=" + x + ", y=" + y + ", width=" + width + ", height=" + height + ")";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        Intrinsics.checkNotNullParameter(dest, "out");
        // CREATOR reads these back in the same x, y, width, height order.
        dest.writeDouble(x);
        dest.writeDouble(y);
        dest.writeDouble(width);
        dest.writeDouble(height);
    }
}
