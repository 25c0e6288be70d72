/*
 * ID3 frame with id GEOB that holds a MIME type, a filename, a description and a byte payload.
 * Equality and hashing cover all four fields, with the payload compared by content; toString
 * leaves the payload out. The Parcel constructor reads the fields back in the order writeToParcel
 * writes them.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.exoplayer2.metadata.id3.Id3Frame;

import java.util.Arrays;

public final class GeobFrame extends Id3Frame {
   public static final Parcelable.Creator<GeobFrame> CREATOR = new ParcelCreators(6);
   public final String mimeType;
   public final String filename;
   public final String description;
   public final byte[] data;

   public GeobFrame(String mimeType, String filename, String description, byte[] data) {
      super("GEOB");
      this.mimeType = mimeType;
      this.filename = filename;
      this.description = description;
      this.data = data;
   }

   @Override
   public boolean equals(Object o) {
      boolean result = true;
      if (this == o) {
         return true;
      }
      if (o != null) {
         Class otherClass = o.getClass();
         // Requires exactly the same class, and the bytes are compared by content with
         // Arrays.equals, not by reference.
         if (GeobFrame.class == otherClass) {
            GeobFrame other = (GeobFrame) o;
            return !PlatformUtil.areEqual(this.mimeType, other.mimeType) || !PlatformUtil.areEqual(this.filename, other.filename) || !PlatformUtil.areEqual(this.description, other.description) || !Arrays.equals(this.data, other.data) ? false : result;
         }
      }
      return false;
   }

   @Override
   public int hashCode() {
      String mimeType = this.mimeType;
      // The hash starts from 527, which is 17 times 31, and each null string adds 0. With all four
      // fields null the result is 527 multiplied by 31 three times, 15699857, since
      // Arrays.hashCode(null) is 0.
      int result = (527 + (mimeType != null ? mimeType.hashCode() : 0)) * 31;
      String filename = this.filename;
      int result1 = (result + (filename != null ? filename.hashCode() : 0)) * 31;
      String description = this.description;
      int result2 = (result1 + (description != null ? description.hashCode() : 0)) * 31;
      return Arrays.hashCode(this.data) + result2;
   }

   @Override
   public String toString() {
      String id = super.id;
      String mimeType = this.mimeType;
      String filename = this.filename;
      String description = this.description;
      // This value only presizes the builder; LengthCounter.add computes it from the four strings,
      // starting at 36.
      int capacity = LengthCounter.add(description, LengthCounter.add(filename, LengthCounter.add(mimeType, LengthCounter.add(id, 36))));
      StringBuilder sb = new StringBuilder(capacity);
      sb.append(id);
      sb.append(": mimeType=");
      sb.append(mimeType);
      sb.append(", filename=");
      sb.append(filename);
      sb.append(", description=");
      sb.append(description);
      return sb.toString();
   }

   @Override
   public void writeToParcel(Parcel dest, int flags) {
      // The order here must match the reads in GeobFrame(Parcel); changing one without the other
      // mixes up the fields.
      dest.writeString(this.mimeType);
      dest.writeString(this.filename);
      dest.writeString(this.description);
      dest.writeByteArray(this.data);
   }

   public GeobFrame(Parcel in) {
      super("GEOB");
      String mimeType = in.readString();
      int sdkInt = PlatformUtil.SDK_INT;
      this.mimeType = mimeType;
      this.filename = in.readString();
      this.description = in.readString();
      this.data = in.createByteArray();
   }
}
