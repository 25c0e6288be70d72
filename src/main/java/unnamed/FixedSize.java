/*
 * Material corner size that returns the same value for any bounds, compared and hashed by that
 * value.
 */
package unnamed;
import com.google.android.material.shape.CornerSize;

import android.graphics.RectF;

import java.util.Arrays;

public final class FixedSize implements CornerSize {
   public final float value;

   public FixedSize(float value) {
      this.value = value;
   }

   @Override
   public final float getCornerSize(RectF bounds) {
      return this.value;
   }

   @Override
   public final boolean equals(Object other) {
      boolean result = true;
      if (this == other) {
         return true;
      } else if (!(other instanceof FixedSize)) {
         return false;
      } else {
         FixedSize size = (FixedSize)other;
         // Uses float ==, so two instances holding NaN never compare equal here.
         if (this.value != size.value) {
            return false;
         }

         return result;
      }
   }

   @Override
   public final int hashCode() {
      // The hash of a one-element array is 31 + Float.hashCode(value); a value of 0f gives 31.
      return Arrays.hashCode(new Object[]{Float.valueOf(this.value)});
   }
}
