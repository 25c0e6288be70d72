/*
 * Runs text typed or set into a TextView through EmojiCompat once the load state is 1. For states
 * 0 and 3 it registers a callback tied to the view and passes the input through. Edit-mode views
 * and any other state also return the input untouched.
 */
package unnamed;

import android.text.InputFilter;
import android.text.Spanned;
import android.widget.TextView;

import androidx.emoji2.text.EmojiCompat;

public final class EmojiInputFilter implements InputFilter {

   public final TextView textView;
   public EmojiCompat.InitCallback callback;

   public EmojiInputFilter(TextView textView) {
      this.textView = textView;
   }

   @Override
   public CharSequence filter(CharSequence source, int start, int end, Spanned spanned, int dstart, int dend) {
      if(textView.isInEditMode()) {
         return source;
      } else {
         int state = EmojiCompat.get().getLoadState();
         boolean shouldProcess;
         switch(state) {
         case 1:
            // Processing is skipped when the view is empty and the source is the view's own
            // current text being set in full.
            if(dend == 0 && dstart == 0 && spanned.length() == 0 && source == textView.getText()) {
               shouldProcess = false;
            } else {
               shouldProcess = true;
            }

            if(shouldProcess && source != null) {
               CharSequence text;
               if(start == 0 && end == source.length()) {
                  text = source;
               } else {
                  // Only the slice from start to end is processed. Input that covers the whole
                  // source is used as is, without taking a subsequence.
                  text = source.subSequence(start, end);
               }

               source = EmojiCompat.get().process(text, 0, text.length(), Integer.MAX_VALUE, 0);
            }

            return source;
         case 0:
         case 3:
            EmojiCompat compat = EmojiCompat.get();
            // The callback is created once and reused, so repeated filtering registers the same
            // object.
            if(this.callback == null) {
               this.callback = new FilterInitCallback(this.textView, this);
            }

            compat.registerInitCallback(this.callback);
            return source;
         default:
            return source;
         }
      }
   }

}
