/*
 * Holds a draft outgoing message made of text, an image Uri, or both. The constructor rejects the
 * case where both are null. Because createFromParcel goes through that constructor, the rule holds
 * for unparcelled instances too. Equality, hashing and parcelling all cover exactly these two
 * fields.
 */
package com.lansavio.mobile.messages.models;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class PendingMessage implements Parcelable {
    public final String text;
    public final Uri image;

    /**
     * Throws IllegalArgumentException when text and image are both null; only null is checked, so
     * any non-null text passes.
     */
    public PendingMessage(String text, Uri image) {
        this.text = text;
        this.image = image;
        if (text == null && image == null) {
            throw new IllegalArgumentException("Failed requirement.".toString());
        }
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PendingMessage)) {
            return false;
        }
        PendingMessage pendingMessage = (PendingMessage) other;
        if (!Intrinsics.areEqual(text, pendingMessage.text)) {
            return false;
        }
        return Intrinsics.areEqual(image, pendingMessage.image);
    }

    /**
     * A null field contributes 0; for example, null text with an image hashes to the image's own
     * hash.
     */
    public int hashCode() {
        String str = text;
        int imageHash = 0;
        int textHash = str == null ? 0 : str.hashCode();
        Uri uri = image;
        if (uri != null) {
            imageHash = uri.hashCode();
        }
        return (textHash * 31) + imageHash;
    }

    public String toString() {
        return "PendingMessage(text=" + text + ", image=" + image + ")";
    }

    private static final class PendingMessageCreator implements Parcelable.Creator {
        @Override
        public Object createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Reads text and then image, the order in which writeToParcel writes them.
            return new PendingMessage(parcel.readString(), parcel.readParcelable(PendingMessage.class.getClassLoader()));
        }

        @Override
        public Object[] newArray(int it) {
            return new PendingMessage[it];
        }
    }

    public static final Parcelable.Creator<PendingMessage> CREATOR = new PendingMessageCreator();

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int it) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeString(text);
        parcel.writeParcelable(image, it);
    }
}
