/*
 * Holds three nullable strings, raw, url and rendered, as an immutable value that can be written
 * to and rebuilt from an Android Parcel. writeToParcel and CREATOR handle the strings in the same
 * fixed order. equals and hashCode use all three fields, so two references are interchangeable
 * exactly when every field matches.
 */
package com.lansavio.repository.models.bible;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class Reference implements Parcelable {
    public static final Parcelable.Creator<Reference> CREATOR;
    public final String raw;
    public final String url;
    public final String rendered;

    static {
        final class ReferenceCreator implements Parcelable.Creator<Reference> {
            @Override
            public Reference createFromParcel(Parcel parcel) {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // Reads raw, url and rendered in argument order, mirroring writeToParcel. A string
                // that was written as null comes back as null.
                return new Reference(parcel.readString(), parcel.readString(), parcel.readString());
            }

            @Override
            public Reference[] newArray(int size) {
                // Returns an array of nulls sized for Parcel's typed-array reads.
                return new Reference[size];
            }
        }
        CREATOR = new ReferenceCreator();
    }

    public Reference(String raw, String url, String rendered) {
        this.raw = raw;
        this.url = url;
        this.rendered = rendered;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        // The identity check skips the field comparisons, and areEqual treats two nulls as equal.
        if (this == other) {
            return true;
        }

        if (!(other instanceof Reference)) {
            return false;
        }

        var otherReference = (Reference) other;

        if (!Intrinsics.areEqual(raw, otherReference.raw)) {
            return false;
        }
        if (!Intrinsics.areEqual(url, otherReference.url)) {
            return false;
        }
        if (!Intrinsics.areEqual(rendered, otherReference.rendered)) {
            return false;
        }
        return true;
    }


    @Override
    public int hashCode() {
        // Example: raw set to "a" with url and rendered null gives 97*31*31 = 93217, and an
        // all-null reference hashes to 0.
        var result = raw == null ? 0 : raw.hashCode();

        result = (31 * result) + (url == null ? 0 : url.hashCode());
        result = (31 * result) + (rendered == null ? 0 : rendered.hashCode());

        return result;
    }

    @Override
    public String toString() {
        return "Reference(raw=" + raw + ", url=" + url + ", rendered=" + rendered + ")";
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        {
            parcel.writeString(this.raw);
            parcel.writeString(this.url);
            parcel.writeString(this.rendered);
        }
    }
}
