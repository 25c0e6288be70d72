/*
 * Callback for an asynchronously loaded typeface: it adjusts the typeface and applies it to a
 * weakly held TextView, but only while the owning factory is still waiting for it.
 */
package unnamed;

import android.graphics.Typeface;
import android.os.Build;
import android.widget.TextView;

import java.lang.ref.WeakReference;
import java.util.WeakHashMap;

public class FontLoadCallback extends TypefaceCallback {
   public final int style;
   public final int weight;
   public final WeakReference viewRef;
   public final TypefaceFactory owner;

   public FontLoadCallback(final TypefaceFactory owner, final int style, final int weight, final WeakReference viewRef) {
      super(0);
      this.owner = owner;
      this.style = style;
      this.weight = weight;
      this.viewRef = viewRef;
   }

   @Override
   public void applyTypeface(final Typeface typeface) {
      Typeface finalFont;
      // On API 28 and up with style set, style is passed as the weight argument and bit 2 of
      // weight as the italic flag; otherwise the loaded typeface is used unchanged.
      if (Build.VERSION.SDK_INT >= 28 && this.style != -1) {
         finalFont = Typeface.create(typeface, this.style, (this.weight & 2) != 0);
      } else {
         finalFont = typeface;
      }

      TypefaceFactory owner = this.owner;
      WeakReference viewRef = this.viewRef;
      if (owner.asyncFontPending) {
         // Stored on the owner even when the view has already been collected.
         owner.fontTypeface = finalFont;
         TextView view = (TextView) viewRef.get();
         if (view != null) {
            // reading the registry makes sure the view helper is initialized
            WeakHashMap registry = ViewSupport.registry;
            // An attached view gets the typeface through a posted runnable, while a detached one
            // is set directly.
            if (ViewAttachment.isAttachedToWindow(view)) {
               int textStyle = owner.style;
               view.post(new ApplyTypefaceRunnable(owner, view, finalFont, textStyle));
            } else {
               view.setTypeface(finalFont, owner.style);
            }
         }
      }
   }

   @Override
   public void onFailed(final int n) {
   }
}
