/*
 * Wraps one of three deferred analytics operations as a Runnable; the constructor used fixes the
 * kind and what the three payload fields hold. Kind 0 changes the screen tracker's screen, kind 1
 * sets a property with its timestamp, and kind 2 logs a screen_view event built from a bundle. The
 * fields have the type Object, so run casts each one back to the type its constructor took.
 */
package unnamed;

import android.os.Bundle;

public final class RunnableTask implements Runnable {
   public final int kind;

   public final Object owner;
   public final Object first;
   public final Object second;
   public final Object third;
   public final long timestamp;

   public RunnableTask(AnalyticsSession analyticsSession, String first, String second, String third, long timestamp) {
      kind = 0;
      this.owner = analyticsSession;
      this.first = first;
      this.second = second;
      this.third = third;
      this.timestamp = timestamp;
   }

   public RunnableTask(PropertyStore propertyStore, String first, String second, Object third, long timestamp) {
      kind = 1;
      this.owner = propertyStore;
      this.first = first;
      this.second = second;
      this.third = third;
      this.timestamp = timestamp;
   }

   public RunnableTask(ScreenTracker screenTracker, Bundle bundle, CacheEntry cacheEntry, CacheEntry cacheEntry2, long timestamp) {
      kind = 2;
      this.owner = screenTracker;
      this.first = bundle;
      this.second = cacheEntry;
      this.third = cacheEntry2;
      this.timestamp = timestamp;
   }

   public final void run() {
      switch(kind) {
         case 0:
            // With no first value, the screen is set through setScreen using the second value.
            // Otherwise the tracker's current field is replaced with the second value while the
            // tracker's monitor is held.
            if ((String)this.first == null) {
               ((AnalyticsSession)owner).service.helper.getScreenTracker().setScreen((String)this.second, null);
            } else {
               String replacement = (String)this.third;
               ScreenTracker tracker = ((AnalyticsSession)owner).service.helper.getScreenTracker();
               String screen = (String)this.second;
               tracker.h();
               synchronized (tracker) {
                  String current = tracker.current;
                  if (current != null) {
                     current.equals(screen);
                  }
                  tracker.current = screen;
               }
            }
            return;
         case 1:
            ((PropertyStore)owner).setProperty((String)first, (String)second, this.third, timestamp);
            return;
         default:
            {
               ScreenTracker tracker = (ScreenTracker)owner;
               Bundle bundle = (Bundle) this.first;
               // screen_name and screen_class are removed from the bundle in place before it
               // becomes the parameter set of the screen_view event.
               bundle.remove("screen_name");
               bundle.remove("screen_class");
               tracker.logScreenView((CacheEntry)second, (CacheEntry)third, timestamp, true, ((com.google.android.gms.measurement.internal.e)tracker).a.getUtils().buildEvent(null, "screen_view", bundle, null, false));
               return;
            }
      }
   }
}
