/*
 * Holds the start positions and sizes of a photo part and a video part, plus the photo's
 * presentation timestamp, as an immutable value. Instances compare and hash by all five fields.
 * They travel through a Parcel as five longs, and the parcel constructor must read them in the
 * same order writeToParcel writes them.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class MotionPhotoMetadata implements ParcelablePayload {
    public static final Parcelable.Creator<MotionPhotoMetadata> CREATOR = new ParcelCreator(4);

    public final long photoPresentationTimestampUs;
    public final long photoSize;
    public final long photoStartPosition;
    public final long videoSize;
    public final long videoStartPosition;

    public MotionPhotoMetadata(long photoStartPosition, long photoSize, long photoPresentationTimestampUs,
            long videoStartPosition, long videoSize) {
        this.photoStartPosition = photoStartPosition;
        this.photoSize = photoSize;
        this.photoPresentationTimestampUs = photoPresentationTimestampUs;
        this.videoStartPosition = videoStartPosition;
        this.videoSize = videoSize;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires an exact class match rather than instanceof, so only another
        // MotionPhotoMetadata can be equal.
        if (obj == null || MotionPhotoMetadata.class != obj.getClass()) {
            return false;
        }
        MotionPhotoMetadata motionPhotoMetadata = (MotionPhotoMetadata) obj;
        return this.photoStartPosition == motionPhotoMetadata.photoStartPosition
                && this.photoSize == motionPhotoMetadata.photoSize
                && this.photoPresentationTimestampUs == motionPhotoMetadata.photoPresentationTimestampUs
                && this.videoStartPosition == motionPhotoMetadata.videoStartPosition
                && this.videoSize == motionPhotoMetadata.videoSize;
    }

    @Override
    public int hashCode() {
        // Folds the five field hashes as ((((p+527)*31+s)*31+t)*31+vs)*31+v. Here p, s, t, vs and
        // v are hashLong of photoStartPosition, photoSize, the timestamp, videoStartPosition and
        // videoSize. Int overflow wraps silently, and swapping fields changes the result.
        return MessageUtils.hashLong(this.videoSize)
                + ((MessageUtils.hashLong(this.videoStartPosition)
                + ((MessageUtils.hashLong(this.photoPresentationTimestampUs)
                + ((MessageUtils.hashLong(this.photoSize)
                + ((MessageUtils.hashLong(this.photoStartPosition) + 527) * 31)) * 31)) * 31)) * 31);
    }

    @Override
    public String toString() {
        // Output reads like "Motion photo metadata: photoStartPosition=0, photoSize=10, ..." and
        // lists the five fields in constructor order.
        long startPosition = this.photoStartPosition;
        long size = this.photoSize;
        long presentationTimestampUs = this.photoPresentationTimestampUs;
        long videoStart = this.videoStartPosition;
        long videoLength = this.videoSize;
        StringBuilder builder = StringBuilderHelper.newBuilder(218, "Motion photo metadata: photoStartPosition=", startPosition, ", photoSize=");
        builder.append(size);
        StringBuilderAppender.appendPair(builder, ", photoPresentationTimestampUs=", presentationTimestampUs, ", videoStartPosition=");
        builder.append(videoStart);
        builder.append(", videoSize=");
        builder.append(videoLength);
        return builder.toString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // This write order is the parcel format. The Parcel constructor reads the same five longs
        // in this order, and swapping any two would mix up fields on the receiving side.
        parcel.writeLong(this.photoStartPosition);
        parcel.writeLong(this.photoSize);
        parcel.writeLong(this.photoPresentationTimestampUs);
        parcel.writeLong(this.videoStartPosition);
        parcel.writeLong(this.videoSize);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Reads the five longs back in exactly the order writeToParcel wrote them.
     */
    public MotionPhotoMetadata(Parcel parcel, ParcelCreator creator) {
        this.photoStartPosition = parcel.readLong();
        this.photoSize = parcel.readLong();
        this.photoPresentationTimestampUs = parcel.readLong();
        this.videoStartPosition = parcel.readLong();
        this.videoSize = parcel.readLong();
    }
}
