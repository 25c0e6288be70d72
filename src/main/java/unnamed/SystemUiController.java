/*
 * Shows and hides system bars and the soft keyboard for a window by changing the decor view's
 * system UI visibility bits. hideBars and showBars test each bit from 1 up to 256 and act only on
 * bits 1, 2 and 8; other bits are ignored. setBarsMode chooses between two visibility flags, or
 * clears both for mode 0.
 */
package unnamed;

import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;

public abstract class SystemUiController extends SystemUiHandler {
   public final Window window;
   public final View rootView;

   public SystemUiController(Window window, View rootView) {
      super(0);
      this.window = window;
      this.rootView = rootView;
   }

   @Override
   public void hideBars(int bars) {
      // bar doubles on each pass (1, 2, 4 … 256), nine passes in all. For example, bars = 3 acts
      // on bits 1 and 2.
      for(int bar = 1; bar <= 256; bar <<= 1) {
         if ((bars & bar) != 0) {
            switch (bar) {
               case 1:
                  this.addSystemUiFlags(4);
                  break;
               case 2:
                  this.addSystemUiFlags(2);
                  break;
               case 8:
                  InputMethodManager inputMethodManager = (InputMethodManager)this.window.getContext().getSystemService("input_method");
                  // Hiding bit 8 asks InputMethodManager to hide the soft keyboard for the decor
                  // view's window token.
                  inputMethodManager.hideSoftInputFromWindow(this.window.getDecorView().getWindowToken(), 0);
                  break;
            }
         }
      }

   }

   @Override
   public void setBarsMode(int mode) {
      switch (mode) {
         case 0:
            // 6144 is 2048 + 4096, so mode 0 clears both flags that modes 1 and 2 choose between.
            // Any other mode changes nothing.
            this.removeSystemUiFlags(6144);
            break;
         case 1:
            // Modes 1 and 2 each remove the other's flag before adding their own, so at most one
            // of the two stays set.
            this.removeSystemUiFlags(4096);
            this.addSystemUiFlags(2048);
            break;
         case 2:
            this.removeSystemUiFlags(2048);
            this.addSystemUiFlags(4096);
      }

   }

   @Override
   public void showBars(int bars) {
      for(int bar = 1; bar <= 256; bar <<= 1) {
         if ((bars & bar) != 0) {
            switch (bar) {
               case 1:
                  this.removeSystemUiFlags(4);
                  // Showing bit 1 also clears window flag 1024, in addition to the visibility
                  // flag.
                  this.window.clearFlags(1024);
                  break;
               case 2:
                  this.removeSystemUiFlags(2);
                  break;
               case 8:
                  View view;
                  // For bit 8, the target is the root view when it is in edit mode or reports
                  // being a text editor, and it is given focus. Otherwise the target is the
                  // window's current focus, with the content view as a last fallback.
                  if (this.rootView != null && (this.rootView.isInEditMode() || this.rootView.onCheckIsTextEditor())) {
                     view = this.rootView;
                     view.requestFocus();
                  } else {
                     view = this.window.getCurrentFocus();
                  }

                  if (view == null) {
                     view = this.window.findViewById(android.R.id.content);
                  }

                  // Work is posted to the view only when it has window focus; otherwise nothing
                  // happens.
                  if (view != null && view.hasWindowFocus()) {
                     view.post(new FocusRunnable(this, view));
                  }
            }
         }
      }

   }

   public void addSystemUiFlags(int flags) {
      View decorView = this.window.getDecorView();
      // This is a read-modify-write that keeps the other bits. For example, current bits 2 plus
      // flags 4 give 6.
      decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | flags);
   }

   public void removeSystemUiFlags(int flags) {
      View decorView = this.window.getDecorView();
      // For example, current bits 6144 with flags 4096 removed leave 2048.
      decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() & ~flags);
   }
}
