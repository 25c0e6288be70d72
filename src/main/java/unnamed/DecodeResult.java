/*
 * Immutable pair of a decoded Drawable and a flag saying whether it was sampled, with value
 * equality over both fields.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import kotlin.jvm.internal.Intrinsics;

public final class DecodeResult {
   public final Drawable drawable;
   public final boolean isSampled;

   public DecodeResult(Drawable drawable, boolean isSampled) {
      // A null drawable fails here with the Kotlin parameter-check exception, so hashCode can call
      // drawable.hashCode without a null test.
      Intrinsics.checkNotNullParameter(drawable, "drawable");
      this.drawable = drawable;
      this.isSampled = isSampled;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof DecodeResult)) {
         return false;
      } else {
         DecodeResult result = (DecodeResult) other;
         if (!Intrinsics.areEqual(this.drawable, result.drawable)) {
            return false;
         } else {
            return this.isSampled == result.isSampled;
         }
      }
   }

   @Override
   public int hashCode() {
      int drawableHash = this.drawable.hashCode() * 31;
      int sampled = this.isSampled ? 1 : 0;
      // The conditional gives the same 0 or 1 as sampled; e.g. drawable hash 10 and isSampled true
      // give 10*31+1 = 311.
      return drawableHash + (sampled != 0 ? 1 : sampled);
   }

   @Override
   public String toString() {
      StringBuilder builder = StringBuilders.newStringBuilder("DecodeResult(drawable=");
      builder.append(this.drawable);
      builder.append(", isSampled=");
      builder.append(this.isSampled);
      builder.append(')');
      return builder.toString();
   }
}
