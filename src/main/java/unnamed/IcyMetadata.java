/*
 * Metadata entry carrying raw stream metadata bytes plus an optional title and URL. It can be
 * written to and read from a Parcel, and it feeds its title into a MetadataBuilder. Writing and
 * reading the Parcel use the same field order, and equality and hashing rest on the raw bytes
 * alone.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;
import java.util.Objects;

public final class IcyMetadata implements ParcelablePayload {
    public static final Parcelable.Creator<IcyMetadata> CREATOR;
    public final byte[] rawMetadata;
    public final String title;
    public final String url;

    static {
        CREATOR = (Parcelable.Creator) new ParcelCreator(8);
    }

    public IcyMetadata(final byte[] rawMetadata, final String title, final String url) {
        this.rawMetadata = rawMetadata;
        this.title = title;
        this.url = url;
    }

    /**
     * Reads the byte array, title and URL in the order writeToParcel wrote them. Changing one side
     * without the other would shift every field.
     */
    public IcyMetadata(final Parcel parcel) {
        final byte[] byteArray = parcel.createByteArray();
        // A null byte array fails here at once, rather than surfacing later in equals or hashCode.
        Objects.requireNonNull(byteArray);
        this.rawMetadata = byteArray;
        this.title = parcel.readString();
        this.url = parcel.readString();
    }

    @Override
    public void onEvent(final MetadataBuilder metadataBuilder) {
        final String title = this.title;
        if (title != null) {
            metadataBuilder.title = title;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o != null) {
            if (IcyMetadata.class == o.getClass()) {
                return Arrays.equals(this.rawMetadata, ((IcyMetadata)o).rawMetadata);
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(this.rawMetadata);
    }

    @Override
    public String toString() {
        return String.format("ICY: title=\"%s\", url=\"%s\", rawMetadata.length=\"%s\"", new Object[] { this.title, this.url, this.rawMetadata.length });
    }

    @Override
    public void writeToParcel(final Parcel parcel, final int n) {
        parcel.writeByteArray(this.rawMetadata);
        parcel.writeString(this.title);
        parcel.writeString(this.url);
    }
}
