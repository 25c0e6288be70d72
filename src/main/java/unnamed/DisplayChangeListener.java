/*
 * Relays changes of the default display to a DispatchingCallback. onResult stores the callback,
 * registers for display events on a handler for the current looper and pushes the current display
 * at once; onClear unregisters and drops the callback.
 */
package unnamed;

import android.hardware.display.DisplayManager;

public final class DisplayChangeListener implements Listener3, DisplayManager.DisplayListener {

   public DispatchingCallback callback;
   public final DisplayManager displayManager;

   public DisplayChangeListener(DisplayManager displayManager) {
      this.displayManager = displayManager;
   }

   @Override
   public void onClear() {
      this.displayManager.unregisterDisplayListener(this);
      this.callback = null;
   }

   @Override
   public void onDisplayAdded(int displayId) {
   }

   @Override
   public void onDisplayChanged(int displayId) {
      DispatchingCallback callback = this.callback;
      // Only display id 0, the default display, is forwarded; events that arrive after onClear
      // find a null callback and are ignored.
      if (callback != null && displayId == 0) {
         callback.updateDisplayRefreshRate(this.displayManager.getDisplay(0));
      }
   }

   @Override
   public void onDisplayRemoved(int displayId) {
   }

   @Override
   public void onResult(DispatchingCallback callback) {
      this.callback = callback;
      this.displayManager.registerDisplayListener(this, PlayerUtil.createHandlerForCurrentLooper());
      callback.updateDisplayRefreshRate(this.displayManager.getDisplay(0));
   }
}
