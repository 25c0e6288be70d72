/*
 * Media reference made of a required url and optional Long height and width, parceled and compared
 * by value. The parcel holds the url string, then for height and then width a presence int
 * followed by a long only when present.
 */
package com.lansavio.repository.models.assets;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class ExternalMedia implements Parcelable {
    public final String url;
    /**
     * Height comes before width here and in the constructor, so positional callers must pass
     * height first.
     */
    public final Long height;
    public final Long width;

    public static final Creator<ExternalMedia> CREATOR = new Creator<ExternalMedia>() {
        @Override
        public ExternalMedia createFromParcel(Parcel in) {
            Intrinsics.checkNotNullParameter(in, "parcel");
            return new ExternalMedia(
                    in.readString(),
                    in.readInt() == 0 ? null : in.readLong(),
                    in.readInt() == 0 ? null : in.readLong()
            );
        }

        @Override
        public ExternalMedia[] newArray(int size) {
            return new ExternalMedia[size];
        }
    };

    public ExternalMedia(String url, Long height, Long width) {
        Intrinsics.checkNotNullParameter(url, "url");
        this.url = url;
        this.height = height;
        this.width = width;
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
        if (!(o instanceof ExternalMedia)) {
            return false;
        }
        ExternalMedia media = (ExternalMedia) o;
        if (!Intrinsics.areEqual(url, media.url)) {
            return false;
        }
        if (!Intrinsics.areEqual(height, media.height)) {
            return false;
        }
        if (!Intrinsics.areEqual(width, media.width)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Example: with both sizes null and url hash h, the result is h*31*31 = 961h.
        int result = url.hashCode() * 31;
        result = (result + (height == null ? 0 : height.hashCode())) * 31;
        return result + (width != null ? width.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "ExternalMedia(url=" + url + ", height=" + height + ", width=" + width + ")";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        Intrinsics.checkNotNullParameter(dest, "out");
        dest.writeString(url);
        if (height == null) {
            dest.writeInt(0);
        } else {
            dest.writeInt(1);
            // Unboxes only after the null check and writes the full 64-bit value.
            dest.writeLong(height);
        }
        if (width == null) {
            dest.writeInt(0);
        } else {
            dest.writeInt(1);
            dest.writeLong(width);
        }
    }
}
