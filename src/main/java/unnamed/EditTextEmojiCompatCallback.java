/*
 * Reprocesses an EditText's text once EmojiCompat finishes initializing, restoring the selection.
 */
package unnamed;

import android.widget.EditText;

import androidx.emoji2.text.EmojiCompat;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

public class EditTextEmojiCompatCallback extends EmojiCompat.InitCallback {
    public final Reference textRef;

    public EditTextEmojiCompatCallback(EditText textView) {
        // The view is held weakly so the pending callback does not keep it alive, and get may then
        // return null.
        this.textRef = new WeakReference(textView);
    }


    @Override
    public void onInitialized() {
        EditText textView = (EditText) textRef.get();
        EditTextEmojiProcessor.processAndRestoreSelection(textView, 1);
    }

}
