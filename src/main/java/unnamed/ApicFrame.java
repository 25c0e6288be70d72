/*
 * Holds one picture frame of media metadata under the frame id "APIC": a MIME type, a description,
 * an integer picture type and the picture bytes. The frame crosses process boundaries through
 * Parcel. writeToParcel writes the fields one by one, the Parcel constructor reads them back in
 * the same order, and CREATOR supplies the factory. copyTo hands the picture bytes to a metadata
 * builder as its artwork.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class ApicFrame extends MetadataFrame {
    public static final Parcelable.Creator<ApicFrame> CREATOR = new ParcelCreator(3);
    public final String mimeType;
    public final String description;
    public final int pictureType;
    public final byte[] pictureData;

    public ApicFrame(String s, String description, int pictureType, byte[] pictureData) {
        super("APIC");
        this.mimeType = s;
        this.description = description;
        this.pictureType = pictureType;
        this.pictureData = pictureData;
    }

    @Override
    public final void copyTo(MetadataBuilder mediaMetadata$Builder) {
        // The array is cloned so the builder and this frame hold separate buffers. A null picture
        // leaves artworkData null.
        mediaMetadata$Builder.artworkData = (pictureData == null ? null : pictureData.clone());
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || ApicFrame.class != o.getClass()) {
            return false;
        }
        ApicFrame apicFrame = (ApicFrame) o;
        // Arrays.equals compares the picture bytes by content, so two frames rebuilt from separate
        // parcels with the same bytes are equal.
        return pictureType == apicFrame.pictureType && MediaUtil.areEqual(mimeType, apicFrame.mimeType) && MediaUtil.areEqual(description, apicFrame.description) && Arrays.equals(pictureData, apicFrame.pictureData);
    }

    @Override
    public final int hashCode() {
        int result = 17;
        // Fields are folded in the order equals checks them, using the usual multiplier of 31. A
        // null string contributes 0.
        result = (31 * result + pictureType) * 31;
        String mimeType = this.mimeType;
        int n = 0;
        int hashCode;
        if (mimeType != null) {
            hashCode = mimeType.hashCode();
        } else {
            hashCode = 0;
        }
        result = (result + hashCode) * 31;
        String description = this.description;
        if (description != null) {
            n = description.hashCode();
        }
        return 31 * (result + n) + Arrays.hashCode(pictureData);
    }

    @Override
    public final String toString() {
        String frameId = super.id;
        String mimeType = this.mimeType;
        String description = this.description;
        // The builder's starting capacity is 25 plus whatever StringLayout.addLength adds for each
        // string. The picture type and picture bytes are left out of the text.
        return new StringBuilder(StringLayout.addLength(description, StringLayout.addLength(mimeType, StringLayout.addLength(frameId, 25)))).append(frameId).append(": mimeType=").append(mimeType).append(", description=").append(description).toString();
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mimeType);
        dest.writeString(this.description);
        dest.writeInt(this.pictureType);
        dest.writeByteArray(this.pictureData);
    }

    /**
     * Fields must be read in exactly the order writeToParcel wrote them, or every later field is
     * misread.
     */
    public ApicFrame(Parcel parcel) {
        super("APIC");
        this.mimeType = parcel.readString();
        this.description = parcel.readString();
        this.pictureType = parcel.readInt();
        this.pictureData = parcel.createByteArray();
    }
}
