/*
 * Immutable value describing one image result: its memory cache key, whether it was sampled, its
 * DataSource and whether a placeholder key was present. equals and hashCode use all four fields;
 * the key may be null, but the DataSource may not.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import coil.decode.DataSource;

public final class ImageMetadata {
   public final SealedParcelable memoryCacheKey;
   public final boolean isSampled;
   public final DataSource dataSource;
   public final boolean isPlaceholderKeyPresent;

   public ImageMetadata(SealedParcelable memoryCacheKey, boolean isSampled, DataSource dataSource, boolean isPlaceholderKeyPresent) {
      // hashCode calls dataSource.hashCode() without a null check, and this check keeps that call
      // from failing.
      Intrinsics.checkNotNullParameter(dataSource, "dataSource");
      this.memoryCacheKey = memoryCacheKey;
      this.isSampled = isSampled;
      this.dataSource = dataSource;
      this.isPlaceholderKeyPresent = isPlaceholderKeyPresent;
   }

   @Override
   public boolean equals(Object o) {
      if (this == o) {
         return true;
      } else if (!(o instanceof ImageMetadata)) {
         return false;
      } else {
         ImageMetadata other = (ImageMetadata) o;
         if (!Intrinsics.areEqual(this.memoryCacheKey, other.memoryCacheKey)) {
            return false;
         } else if (this.isSampled != other.isSampled) {
            return false;
         } else if (this.dataSource != other.dataSource) {
            return false;
         } else {
            return this.isPlaceholderKeyPresent == other.isPlaceholderKeyPresent;
         }
      }
   }

   @Override
   public int hashCode() {
      SealedParcelable key = this.memoryCacheKey;
      // Each boolean counts as 1 or 0. Example: a null key, isSampled true, placeholder false and
      // a DataSource hash of h give ((0 + 1) times 31 + h) times 31, that is (31 + h) times 31.
      int result = (key == null ? 0 : key.hashCode()) * 31;
      int sampled = this.isSampled ? 1 : 0;
      int result1 = (result + (sampled != 0 ? 1 : sampled)) * 31;
      int result2 = (this.dataSource.hashCode() + result1) * 31;
      int placeholder = this.isPlaceholderKeyPresent ? 1 : 0;
      return result2 + (placeholder == 0 ? placeholder : 1);
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("Metadata(memoryCacheKey=");
      builder.append(this.memoryCacheKey);
      builder.append(", isSampled=");
      builder.append(this.isSampled);
      builder.append(", dataSource=");
      builder.append(this.dataSource);
      // The label reads isPlaceholderMemoryCacheKeyPresent, a longer name than the field's.
      builder.append(", isPlaceholderMemoryCacheKeyPresent=");
      builder.append(this.isPlaceholderKeyPresent);
      builder.append(')');
      return builder.toString();
   }
}
