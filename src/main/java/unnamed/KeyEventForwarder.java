/*
 * Adapts an ActiveDialog to the KeyHandler interface by passing each key event to it and returning
 * whether it was handled.
 */
package unnamed;

import android.view.KeyEvent;

public class KeyEventForwarder implements KeyHandler {
   public final ActiveDialog keyHandler;

   public KeyEventForwarder(ActiveDialog keyHandler) {
      this.keyHandler = keyHandler;
   }

   @Override
   public boolean handleKey(KeyEvent event) {
      return this.keyHandler.handleKeyEvent(event);
   }
}
