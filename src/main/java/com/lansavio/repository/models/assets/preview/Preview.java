/*
 * Bundles a required url with an optional link preview, an optional verse preview and an optional
 * video url, as an immutable Parcelable value. writeToParcel writes the url, then a 0 or 1 flag
 * followed by nested data for the link, the same for the verse, and last the video url. CREATOR
 * reads these back in exactly that order and hands the nested parts to LinkPreview.CREATOR and
 * VersePreview.CREATOR. Any change to the field list must be made in both places.
 */
package com.lansavio.repository.models.assets.preview;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class Preview implements Parcelable {
    public static final Parcelable.Creator<Preview> CREATOR;
    public final String url;
    public final LinkPreview link;
    public final VersePreview verse;
    public final String videoUrl;

    static {
        final class PreviewCreator implements Parcelable.Creator<Preview> {
            @Override
            public Preview createFromParcel(Parcel parcel) {
                // Arguments are evaluated left to right, so the url is read first and each flag is
                // read just before the object it guards. A null url in the parcel makes the
                // constructor check throw.
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // a 0 flag marks a missing link or verse
                return new Preview(parcel.readString(),
                        parcel.readInt() == 0 ? null : LinkPreview.CREATOR.createFromParcel(parcel),
                        parcel.readInt() != 0 ? VersePreview.CREATOR.createFromParcel(parcel) : null,
                        parcel.readString());
            }

            @Override
            public Preview[] newArray(int size) {
                return new Preview[size];
            }
        }
        CREATOR = new PreviewCreator();
    }

    public Preview(String url, LinkPreview link, VersePreview verse, String videoUrl) {
        // url is the only field checked here, and hashCode relies on that when it calls
        // url.hashCode() without a null guard.
        Intrinsics.checkNotNullParameter(url, "url");
        this.url = url;
        this.link = link;
        this.verse = verse;
        this.videoUrl = videoUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof Preview)) {
            return false;
        }

        var otherPreview = (Preview) other;

        if (!Intrinsics.areEqual(url, otherPreview.url)) {
            return false;
        }
        if (!Intrinsics.areEqual(link, otherPreview.link)) {
            return false;
        }
        if (!Intrinsics.areEqual(verse, otherPreview.verse)) {
            return false;
        }
        if (!Intrinsics.areEqual(videoUrl, otherPreview.videoUrl)) {
            return false;
        }
        return true;
    }


    @Override
    public int hashCode() {
        // The four fields are combined with the multiplier 31. With only url set, the result is
        // url.hashCode()*29791 (31 cubed), wrapping on overflow.
        var result = url.hashCode();

        result = (31 * result) + (link == null ? 0 : link.hashCode());
        result = (31 * result) + (verse == null ? 0 : verse.hashCode());
        result = (31 * result) + (videoUrl == null ? 0 : videoUrl.hashCode());

        return result;
    }

    @Override
    public String toString() {
        return "Preview(url=" + url + ", link=" + link + ", verse=" + verse + ", videoUrl=" + videoUrl + ")";
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        {
            parcel.writeString(this.url);

            // The flag lets the reader tell an absent link from a present one, because
            // LinkPreview.writeToParcel writes no null marker of its own.
            if (this.link == null) {
                parcel.writeInt(0);
            } else {
                parcel.writeInt(1);
                this.link.writeToParcel(parcel, flags);
            }

            if (this.verse == null) {
                parcel.writeInt(0);
            } else {
                parcel.writeInt(1);
                this.verse.writeToParcel(parcel, flags);
            }

            parcel.writeString(this.videoUrl);
        }
    }
}
