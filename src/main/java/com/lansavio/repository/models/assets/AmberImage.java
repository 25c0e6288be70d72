/*
 * Image reference made of a required uri and an optional pixel Dimension, parcelable and compared
 * by value. The parcel holds the uri string, then a presence int, then the Dimension's two ints
 * only when present. ImageSet, File and CroppedAmberImage embed this layout inline in their own
 * parcels, so changing it shifts every field written after an image.
 */
package com.lansavio.repository.models.assets;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class AmberImage implements Parcelable {
    public final String uri;
    public final Dimension dimension;

    public static final Creator<AmberImage> CREATOR = new Creator<AmberImage>() {
        @Override
        public AmberImage createFromParcel(Parcel in) {
            Intrinsics.checkNotNullParameter(in, "parcel");
            return new AmberImage(
                    in.readString(),
                    in.readInt() == 0 ? null : Dimension.CREATOR.createFromParcel(in));
        }

        @Override
        public AmberImage[] newArray(int size) {
            return new AmberImage[size];
        }
    };

    public AmberImage(String uri, Dimension dimension) {
        Intrinsics.checkNotNullParameter(uri, "uri");
        this.uri = uri;
        this.dimension = dimension;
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
        if (!(o instanceof AmberImage)) {
            return false;
        }
        AmberImage image = (AmberImage) o;
        if (!Intrinsics.areEqual(uri, image.uri)) {
            return false;
        }
        if (!Intrinsics.areEqual(dimension, image.dimension)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = uri.hashCode() * 31;
        // uri is non-null by constructor; a null dimension contributes 0.
        return result + (dimension == null ? 0 : dimension.hashCode());
    }

    @Override
    public String toString() {
        return "AmberImage(uri=" + uri + ", dimension=" + dimension + ")";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        Intrinsics.checkNotNullParameter(dest, "out");
        dest.writeString(uri);
        if (dimension == null) {
            dest.writeInt(0);
        } else {
            dest.writeInt(1);
            dimension.writeToParcel(dest, flags);
        }
    }
}
