/*
 * Once the host view has been laid out, sizes a drawable to that view's width, installs it in the
 * wrapper and posts a refresh to the view.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import kotlin.math.MathKt;

public final class DrawableLayoutListener implements View.OnLayoutChangeListener {
   public final HtmlImageGetter host;
   public final NullDrawableWrapper drawableWrapper;
   public final Drawable drawable;


   public DrawableLayoutListener(HtmlImageGetter host, NullDrawableWrapper drawableWrapper, Drawable drawable) {
      this.host = host;
      this.drawableWrapper = drawableWrapper;
      this.drawable = drawable;
   }

   @Override
   public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
      Intrinsics.checkNotNullParameter(view, "view");
      // Removing itself first makes the listener run for a single layout pass only.
      view.removeOnLayoutChangeListener(this);
      float width = (float)this.host.view.getWidth();
      NullDrawableWrapper wrapper = this.drawableWrapper;
      Drawable source = this.drawable;
      Drawable result;
      if (source instanceof BitmapDrawable) {
         Bitmap bitmap = ((BitmapDrawable)source).getBitmap();
         float bitmapHeight = (float)bitmap.getHeight();
         // Height keeps the bitmap's aspect ratio at the view's width. For example, a 500x250
         // bitmap in a 1000-pixel-wide view gives 1000 / 500 * 250 = 500.
         float height = width / (float)bitmap.getWidth() * bitmapHeight;
         float maxHeight = this.host.maxHeight;
         // Shrink both sides proportionally when the scaled height exceeds the limit.
         if (height > maxHeight) {
            // With a limit of 400, scaledWidth = 400 / 500 * 1000 = 800 and height becomes 500 *
            // 0.8 = 400, which gives an 800x400 bitmap.
            float scaledWidth = maxHeight / height * width;
            height *= scaledWidth / width;
            width = scaledWidth;
         }

         Bitmap scaled = Bitmap.createScaledBitmap(bitmap, MathKt.roundToInt(width), MathKt.roundToInt(height), true);
         this.drawableWrapper.setBounds(new Rect(0, 0, scaled.getWidth(), scaled.getHeight()));
         result = new BitmapDrawable(this.host.view.getResources(), scaled);
      } else {
         // Other drawables keep their intrinsic size and are used as they are.
         wrapper.setBounds(new Rect(0, 0, this.drawable.getIntrinsicWidth(), this.drawable.getIntrinsicHeight()));
         result = this.drawable;
      }

      wrapper.setDrawable(result);
      HtmlImageGetter host = this.host;
      // The refresh is posted, so it runs from the view's message queue after this callback
      // returns.
      host.view.post(new RefreshRunnable(host));
   }
}
