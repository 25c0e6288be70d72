/*
 * Immutable value for the coil memory cache: getBitmap returns the stored bitmap and isSampled
 * returns the flag given to the constructor as cached.
 */
package unnamed;

import coil.memory.RealMemoryCache;

import android.graphics.Bitmap;

public final class BitmapResult implements RealMemoryCache.Value {
   public final Bitmap bitmap;
   public final boolean cached;

   public BitmapResult(Bitmap bitmap, boolean cached) {
      this.bitmap = bitmap;
      this.cached = cached;
   }

   @Override
   public Bitmap getBitmap() {
      return this.bitmap;
   }

   @Override
   public boolean isSampled() {
      return this.cached;
   }
}
