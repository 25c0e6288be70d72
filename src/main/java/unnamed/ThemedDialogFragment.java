/*
 * Dialog fragment that builds an ActiveDialog in the fragment's theme and applies the fragment's
 * style setting to it directly.
 */
package unnamed;

import androidx.fragment.app.DialogFragment;

import android.app.Dialog;
import android.os.Bundle;

public class ThemedDialogFragment extends DialogFragment {
   @Override
   public Dialog onCreateDialog(Bundle savedInstanceState) {
      return new ActiveDialog(this.requireContext(), this.getTheme());
   }

   @Override
   public void setupDialog(Dialog dialog, int style) {
      // Style 1 or 2 requests feature 1, Window.FEATURE_NO_TITLE; style 3 adds the window flags
      // first and then makes the same request; other styles change nothing. Dialogs of any other
      // type go to DialogFragment's own handling.
      if (dialog instanceof ActiveDialog) {
         ActiveDialog activeDialog = (ActiveDialog)dialog;
         label29: {
            if (style != 1) {
               if (style == 2) {
                  break label29;
               }

               if (style != 3) {
                  return;
               }

               // FLAG_NOT_FOCUSABLE | FLAG_NOT_TOUCHABLE
               dialog.getWindow().addFlags(24);
            }

            style = 1;
            activeDialog.requestFeature(style);
            return;
         }

         style = 1;
         activeDialog.requestFeature(style);
      } else {
         super.setupDialog(dialog, style);
      }

   }
}
