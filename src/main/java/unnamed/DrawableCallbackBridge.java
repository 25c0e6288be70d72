/*
 * Drawable.Callback that forwards invalidation and scheduling requests to the owning
 * DrawableWrapper, so they act on the wrapper itself. The drawable argument is ignored in every
 * method, so any drawable given this callback affects the same owner.
 */
package unnamed;
import androidx.appcompat.graphics.drawable.DrawableWrapper;

import android.graphics.drawable.Drawable;

public class DrawableCallbackBridge implements Drawable.Callback {
   public final DrawableWrapper owner;

   public DrawableCallbackBridge(DrawableWrapper owner) {
      this.owner = owner;
   }

   @Override
   public void invalidateDrawable(Drawable drawable) {
      this.owner.invalidateSelf();
   }

   @Override
   public void scheduleDrawable(Drawable drawable, Runnable runnable, long when) {
      this.owner.scheduleSelf(runnable, when);
   }

   @Override
   public void unscheduleDrawable(Drawable drawable, Runnable runnable) {
      this.owner.unscheduleSelf(runnable);
   }
}
