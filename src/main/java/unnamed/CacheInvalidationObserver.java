/*
 * Watches for content changes and, in the kind-1 form, clears the target's cached value and then
 * notifies every listener on the target. The kind field chooses the behaviour in both onChange
 * overloads, and the only constructor shown sets it to 1.
 */
package unnamed;

import android.database.ContentObserver;
import android.net.Uri;

import java.util.List;

public class CacheInvalidationObserver extends ContentObserver {
   public final Object target;
   public final int kind;

   public CacheInvalidationObserver(InvalidationTarget target) {
      // With a null Handler, change callbacks are delivered directly rather than posted to a
      // looper.
      super(null);
      this.kind = 1;
      this.target = target;
   }

   @Override
   public void onChange(boolean selfChange) {
      switch (this.kind) {
         case 1:
            InvalidationTarget target = ((InvalidationTarget) this.target);
            synchronized (target.lock) {
               target.cachedValue = null;
               Flag.counter.incrementAndGet();
            }
            // Listeners run under the target's monitor only after the cache lock is released, so
            // the value is already cleared when they are told.
            synchronized (target) {
               for (InvalidationListener listener : (List<InvalidationListener>) target.listeners) {
                  listener.onInvalidated();
               }
               return;
            }
         default:
            super.onChange(selfChange);
      }
   }

   @Override
   public void onChange(boolean selfChange, Uri uri) {
      switch (this.kind) {
         case 0:
            ((EmojiFontLoader) this.target).dispatchLoad();
            return;
         // For kind 1 this reaches the platform base method, which forwards to onChange(boolean),
         // so notifications that carry a URI also clear the cache.
         default:
            super.onChange(selfChange, uri);
      }
   }
}
