/*
 * Holds a link's title, description and optional image as an immutable value that can be passed
 * through an Android Parcel. writeToParcel writes the two strings, then a 0 or 1 flag, then the
 * image's own parcel data when the image is present. The CREATOR reads these values back in the
 * same order, so any change to one side must also be made to the other. equals and hashCode
 * compare the same three fields null-safely, so equal previews hash alike.
 */
package com.lansavio.repository.models.assets.preview;

import android.os.Parcel;
import android.os.Parcelable;

import com.lansavio.repository.models.assets.ExternalMedia;

import kotlin.jvm.internal.Intrinsics;

public final class LinkPreview implements Parcelable {
    public static final Parcelable.Creator<LinkPreview> CREATOR;
    public final String title;
    public final String description;
    public final ExternalMedia image;

    static {
        // Android finds this creator through the public static CREATOR field when it rebuilds an
        // instance, so that field's name and modifiers must stay as they are.
        final class LinkPreviewCreator implements Parcelable.Creator<LinkPreview> {
            @Override
            public LinkPreview createFromParcel(Parcel parcel) {
                // Java evaluates the constructor arguments left to right, which keeps these reads
                // in the order writeToParcel wrote them.
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // a 0 flag marks a missing image
                return new LinkPreview(parcel.readString(), parcel.readString(),
                        parcel.readInt() == 0 ? null : ExternalMedia.CREATOR.createFromParcel(parcel));
            }

            @Override
            public LinkPreview[] newArray(int size) {
                return new LinkPreview[size];
            }
        }
        CREATOR = new LinkPreviewCreator();
    }

    public LinkPreview(String title, String description, ExternalMedia image) {
        this.title = title;
        this.description = description;
        this.image = image;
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

        if (!(other instanceof LinkPreview)) {
            return false;
        }

        var otherLinkPreview = (LinkPreview) other;

        if (!Intrinsics.areEqual(title, otherLinkPreview.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(description, otherLinkPreview.description)) {
            return false;
        }
        if (!Intrinsics.areEqual(image, otherLinkPreview.image)) {
            return false;
        }
        return true;
    }


    @Override
    public int hashCode() {
        // Example: a title of "a" (hash 97) with a null description and a null image gives
        // 97*31*31 = 93217. Null fields count as 0, and int overflow wraps without error.
        var result = title == null ? 0 : title.hashCode();

        result = (31 * result) + (description == null ? 0 : description.hashCode());
        result = (31 * result) + (image == null ? 0 : image.hashCode());

        return result;
    }

    @Override
    public String toString() {
        return "LinkPreview(title=" + title + ", description=" + description + ", image=" + image + ")";

    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        {
            parcel.writeString(this.title);
            parcel.writeString(this.description);

            if (this.image == null) {
                parcel.writeInt(0);
            } else {
                parcel.writeInt(1);
                this.image.writeToParcel(parcel, flags);
            }
        }
    }

}
