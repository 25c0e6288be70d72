/*
 * Pair of int width and height, parceled as two ints with width first and compared by value. The
 * constructor applies no checks, so zero or negative sizes are accepted; AmberImage nests it
 * behind a presence marker.
 */
package com.lansavio.repository.models.assets;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class Dimension implements Parcelable {
    public final int width;
    public final int height;

    public static final Creator<Dimension> CREATOR = new Creator<Dimension>() {
        @Override
        public Dimension createFromParcel(Parcel in) {
            Intrinsics.checkNotNullParameter(in, "parcel");
            return new Dimension(
                    in.readInt(),
                    in.readInt());
        }

        @Override
        public Dimension[] newArray(int size) {
            return new Dimension[size];
        }
    };

    public Dimension(int width, int height) {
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
        if (!(o instanceof Dimension)) {
            return false;
        }
        Dimension dimension = (Dimension) o;
        if (width != dimension.width) {
            return false;
        }
        return height == dimension.height;
    }

    @Override
    public int hashCode() {
        // Integer.hashCode returns the value itself, so the result is 31*width + height; 640 by
        // 480 gives 19840 + 480 = 20320.
        int result = Integer.hashCode(width) * 31;
        return Integer.hashCode(height) + result;
    }

    @Override
    public String toString() {
        return "Dimension(width=" + width + ", height=" + height + ")";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        Intrinsics.checkNotNullParameter(dest, "out");
        // width must be written before height to match CREATOR.
        dest.writeInt(width);
        dest.writeInt(height);
    }
}
