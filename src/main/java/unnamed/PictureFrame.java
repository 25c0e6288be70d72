/*
 * Immutable picture record with its type, MIME type, description, size, color depth, indexed color
 * count and raw bytes, passed along as a Parcelable. writeToParcel and the Parcel constructor must
 * keep the same field order. equals and hashCode both use the byte contents, so two frames with
 * equal fields and equal bytes compare equal even when their arrays are different objects.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class PictureFrame implements ParcelablePayload {
    /**
     * Android reads this static CREATOR field to rebuild instances from a Parcel; it is built from
     * ParcelableCreator with argument 5.
     */
    public static final Parcelable.Creator<PictureFrame> CREATOR = new ParcelableCreator(5);
    public final int pictureType;
    public final String mimeType;
    public final String description;
    public final int width;
    public final int height;
    public final int colorDepth;
    public final int indexedColorCount;
    public final byte[] pictureData;

    public PictureFrame(int pictureType, String mimeType, String description, int width, int height, int colorDepth, int indexedColorCount, byte[] pictureData) {
        this.pictureType = pictureType;
        this.mimeType = mimeType;
        this.description = description;
        this.width = width;
        this.height = height;
        this.colorDepth = colorDepth;
        this.indexedColorCount = indexedColorCount;
        this.pictureData = pictureData;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || PictureFrame.class != obj.getClass()) {
            return false;
        }
        PictureFrame that = (PictureFrame) obj;
        // equals is called on this frame's mimeType and description, so both must be non-null
        // here.
        return this.pictureType == that.pictureType && this.mimeType.equals(that.mimeType) && this.description.equals(that.description) && this.width == that.width && this.height == that.height && this.colorDepth == that.colorDepth && this.indexedColorCount == that.indexedColorCount && Arrays.equals(this.pictureData, that.pictureData);
    }

    @Override
    public int hashCode() {
        // pictureType seeds the chain as (pictureType + 527) * 31, HashUtil.hash folds in mimeType
        // and description, each int field is added and multiplied by 31, and the byte array's
        // content hash is added last.
        return Arrays.hashCode(this.pictureData) + ((((((((HashUtil.hash(this.description, HashUtil.hash(this.mimeType, (this.pictureType + 527) * 31, 31), 31) + this.width) * 31) + this.height) * 31) + this.colorDepth) * 31) + this.indexedColorCount) * 31);
    }

    @Override
    public String toString() {
        String str = this.mimeType;
        String str2 = this.description;
        // Presizes the builder from both strings plus 32 characters for the fixed text; only MIME
        // type and description are printed.
        int capacity = StringCapacity.addLength(str2, StringCapacity.addLength(str, 32));
        return new StringBuilder(capacity).append("Picture: mimeType=").append(str).append(", description=").append(str2).toString();
    }

    /**
     * Field order here must match the reads in the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.pictureType);
        dest.writeString(this.mimeType);
        dest.writeString(this.description);
        dest.writeInt(this.width);
        dest.writeInt(this.height);
        dest.writeInt(this.colorDepth);
        dest.writeInt(this.indexedColorCount);
        dest.writeByteArray(this.pictureData);
    }

    public PictureFrame(Parcel in) {
        this.pictureType = in.readInt();
        String mimeType = in.readString();
        int sdkInt = PlatformUtil.SDK_INT;
        this.mimeType = mimeType;
        this.description = in.readString();
        this.width = in.readInt();
        this.height = in.readInt();
        this.colorDepth = in.readInt();
        this.indexedColorCount = in.readInt();
        // createByteArray reads back the array written by writeByteArray.
        this.pictureData = in.createByteArray();
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
