/*
 * Value class pairing an image set key with a required source record and an optional large record;
 * equality, hashing and the text form use all three fields.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class ImageSetWrapper {
   public final ImageSetKey imageSet;
   public final AccountRecordInsert source;
   public final AccountRecordInsert large;

   public ImageSetWrapper(ImageSetKey imageSet, AccountRecordInsert source, AccountRecordInsert large) {
      Intrinsics.checkNotNullParameter(imageSet, "imageSet");
      // large is not checked, so it may be null, and equals, hashCode and toString all accept
      // that.
      Intrinsics.checkNotNullParameter(source, "source");
      this.imageSet = imageSet;
      this.source = source;
      this.large = large;
   }

   @Override
   public final boolean equals(Object other) {
      boolean result = true;
      if (this == other) {
         return true;
      } else if (!(other instanceof ImageSetWrapper)) {
         return false;
      } else {
         ImageSetWrapper wrapper = (ImageSetWrapper)other;
         // Compares imageSet, then source, then large, returning false at the first difference;
         // areEqual lets two null large values match.
         if (!Intrinsics.areEqual(this.imageSet, wrapper.imageSet)) {
            return false;
         } else if (!Intrinsics.areEqual(this.source, wrapper.source)) {
            return false;
         } else if (!Intrinsics.areEqual(this.large, wrapper.large)) {
            return false;
         } else {
            return result;
         }
      }
   }

   @Override
   public final int hashCode() {
      // Computes (imageSet*31 + source)*31 + large, with 0 for a null large; for hashes 1 and 2
      // with large null that is (31+2)*31 = 1023.
      int hash = this.imageSet.hashCode();
      int combined = (hash * 31 + this.source.hashCode()) * 31;
      AccountRecordInsert large = this.large;
      if (large == null) {
         // hash is reused for the large value's hash once the first two fields are folded into
         // combined.
         hash = 0;
      } else {
         hash = large.hashCode();
      }

      return combined + hash;
   }

   @Override
   public final String toString() {
      ImageSetKey imageSet = this.imageSet;
      AccountRecordInsert source = this.source;
      AccountRecordInsert large = this.large;
      StringBuilder builder = new StringBuilder("AmberImageSetWrapper(imageSet=");
      builder.append(imageSet);
      builder.append(", source=");
      builder.append(source);
      builder.append(", large=");
      builder.append(large);
      builder.append(")");
      return builder.toString();
   }
}
