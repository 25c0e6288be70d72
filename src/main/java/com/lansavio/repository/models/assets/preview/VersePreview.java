/*
 * Carries five nullable strings for a verse preview and moves them through an Android Parcel.
 * writeToParcel writes verse, reference, imageUrl, version and versionShort in that order, and
 * CREATOR reads five strings back in the same order. Reordering either side silently swaps fields
 * rather than failing. No field is checked for null, and equals, hashCode and toString all cover
 * the same five fields.
 */
package com.lansavio.repository.models.assets.preview;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class VersePreview implements Parcelable {
    public static final Parcelable.Creator<VersePreview> CREATOR;
    public final String verse;
    public final String reference;
    public final String imageUrl;
    public final String version;
    public final String versionShort;

    static {
        // Reached through the static CREATOR field, which Android's Parcel machinery and Preview's
        // creator both use to rebuild instances.
        final class VersePreviewCreator implements Parcelable.Creator<VersePreview> {
            @Override
            public VersePreview createFromParcel(Parcel parcel) {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // Parcel.readString returns null where writeString wrote null, so absent fields
                // survive the round trip without presence flags.
                return new VersePreview(parcel.readString(), parcel.readString(), parcel.readString(),
                        parcel.readString(), parcel.readString());
            }

            @Override
            public VersePreview[] newArray(int size) {
                return new VersePreview[size];
            }
        }
        CREATOR = new VersePreviewCreator();
    }

    public VersePreview(String verse, String reference, String imageUrl, String version, String versionShort) {
        this.verse = verse;
        this.reference = reference;
        this.imageUrl = imageUrl;
        this.version = version;
        this.versionShort = versionShort;
    }

    /**
     * Returns 0 because the parcel holds only strings and no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof VersePreview)) {
            return false;
        }

        var otherVerse = (VersePreview) other;

        if (!Intrinsics.areEqual(verse, otherVerse.verse)) {
            return false;
        }
        if (!Intrinsics.areEqual(reference, otherVerse.reference)) {
            return false;
        }
        if (!Intrinsics.areEqual(imageUrl, otherVerse.imageUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(version, otherVerse.version)) {
            return false;
        }
        if (!Intrinsics.areEqual(versionShort, otherVerse.versionShort)) {
            return false;
        }
        return true;
    }


    @Override
    public int hashCode() {
        // Example: with only reference set to "a", the result is 97*31*31*31 = 2889727. Each null
        // field adds 0 before the next multiply.
        var result = verse == null ? 0 : verse.hashCode();

        result = (31 * result) + (reference == null ? 0 : reference.hashCode());
        result = (31 * result) + (imageUrl == null ? 0 : imageUrl.hashCode());
        result = (31 * result) + (version == null ? 0 : version.hashCode());
        result = (31 * result) + (versionShort == null ? 0 : versionShort.hashCode());

        return result;
    }

    @Override
    public String toString() {
        return "VersePreview(verse=" + verse + ", reference=" + reference + ", imageUrl=" + imageUrl + ", version=" + version + ", versionShort=" + versionShort + ")";
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The strings are written without presence flags, which matches the unflagged reads in the
        // creator.
        Intrinsics.checkNotNullParameter(parcel, "out");
        {
            parcel.writeString(this.verse);
            parcel.writeString(this.reference);
            parcel.writeString(this.imageUrl);
            parcel.writeString(this.version);
            parcel.writeString(this.versionShort);
        }
    }
}
