/*
 * Pairs a required AmberImage with a required CroppingDimensions, parcelable and compared by value
 * on both parts. The parcel holds the image's inline layout followed immediately by the four
 * cropping doubles, with no markers, and CREATOR reads them back in that order.
 */
package com.lansavio.repository.models.assets;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class CroppedAmberImage implements Parcelable {
    public final AmberImage image;
    public final CroppingDimensions croppingDimensions;

    public static final Creator<CroppedAmberImage> CREATOR = new Creator<CroppedAmberImage>() {
        @Override
        public CroppedAmberImage createFromParcel(Parcel in) {
            Intrinsics.checkNotNullParameter(in, "parcel");
            // No presence markers are read because both parts are required. The image's own
            // optional Dimension marker is consumed inside AmberImage.CREATOR before the cropping
            // doubles begin.
            return new CroppedAmberImage(
                    AmberImage.CREATOR.createFromParcel(in),
                    CroppingDimensions.CREATOR.createFromParcel(in));
        }

        @Override
        public CroppedAmberImage[] newArray(int size) {
            return new CroppedAmberImage[size];
        }
    };

    public CroppedAmberImage(AmberImage image, CroppingDimensions croppingDimensions) {
        Intrinsics.checkNotNullParameter(image, "image");
        Intrinsics.checkNotNullParameter(croppingDimensions, "croppingDimensions");
        this.image = image;
        this.croppingDimensions = croppingDimensions;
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
        if (!(o instanceof CroppedAmberImage)) {
            return false;
        }
        CroppedAmberImage other = (CroppedAmberImage) o;
        if (!Intrinsics.areEqual(image, other.image)) {
            return false;
        }
        if (!Intrinsics.areEqual(croppingDimensions, other.croppingDimensions)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Both parts are non-null, so the hash is 31*image.hashCode() +
        // croppingDimensions.hashCode().
        int result = image.hashCode() * 31;
        return croppingDimensions.hashCode() + result;
    }

    @Override
    public String toString() {
        return "CroppedAmberImage(image=" + image + ", croppingDimensions=" + croppingDimensions + ")";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        Intrinsics.checkNotNullParameter(dest, "out");
        // Must match createFromParcel: image first, then the cropping values.
        image.writeToParcel(dest, flags);
        croppingDimensions.writeToParcel(dest, flags);
    }
}
