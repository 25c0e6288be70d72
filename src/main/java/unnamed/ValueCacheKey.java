/*
 * An immutable value key combining a source and a target, each with an id, a Timeline, a size and
 * a MediaPeriodId, plus two timestamps. equals and hashCode both cover all ten fields.
 */
package unnamed;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.util.Util;

import java.util.Arrays;

public final class ValueCacheKey {
   public final long sourceId;
   public final Timeline sourceFormat;
   public final int sourceSize;
   public final MediaSource.MediaPeriodId sourceConfig;
   public final long targetId;
   public final Timeline targetFormat;
   public final int targetSize;
   public final MediaSource.MediaPeriodId targetConfig;
   public final long createdAt;
   public final long expiresAt;

   public ValueCacheKey(long sourceId, Timeline sourceFormat, int sourceSize, MediaSource.MediaPeriodId sourceConfig, long targetId, Timeline targetFormat, int targetSize, MediaSource.MediaPeriodId targetConfig, long createdAt, long expiresAt) {
      this.sourceId = sourceId;
      this.sourceFormat = sourceFormat;
      this.sourceSize = sourceSize;
      this.sourceConfig = sourceConfig;
      this.targetId = targetId;
      this.targetFormat = targetFormat;
      this.targetSize = targetSize;
      this.targetConfig = targetConfig;
      this.createdAt = createdAt;
      this.expiresAt = expiresAt;
   }

   @Override
   public boolean equals(Object o) {
      if (this == o) {
         return true;
      } else if (o != null && ValueCacheKey.class == o.getClass()) {
         ValueCacheKey other = (ValueCacheKey)o;
         // Primitive fields are compared first, then object fields through Util.areEqual, which
         // treats two nulls as equal; the negated any-difference result is true only when all ten
         // fields match.
         return (this.sourceId != other.sourceId || this.sourceSize != other.sourceSize || this.targetId != other.targetId || this.targetSize != other.targetSize || this.createdAt != other.createdAt || this.expiresAt != other.expiresAt || !Util.areEqual(this.sourceFormat, other.sourceFormat) || !Util.areEqual(this.sourceConfig, other.sourceConfig) || !Util.areEqual(this.targetFormat, other.targetFormat) || !Util.areEqual(this.targetConfig, other.targetConfig)) ^ true;
      } else {
         return false;
      }
   }

   @Override
   public int hashCode() {
      // The hash covers the same ten fields as equals, boxing the primitives, so keys that compare
      // equal always hash alike.
      Object[] values = new Object[]{this.sourceId, this.sourceFormat, this.sourceSize, this.sourceConfig, this.targetId, this.targetFormat, this.targetSize, this.targetConfig, this.createdAt, this.expiresAt};
      return Arrays.hashCode(values);
   }
}
