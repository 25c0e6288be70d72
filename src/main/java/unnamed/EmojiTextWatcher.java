/*
 * Runs EmojiCompat over text typed into an EditText. Once emoji data is loaded it processes only
 * the inserted range; before that it registers a callback for when loading finishes.
 * processAndRestoreSelection reprocesses the whole editable while keeping the cursor or selection
 * where it was. Processing is skipped in the layout editor, while enabled is false, and when
 * EmojiCompat is not configured unless forceEnabled is set.
 */
package unnamed;

import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextWatcher;
import android.widget.EditText;

import androidx.emoji2.text.EmojiCompat;

public final class EmojiTextWatcher implements TextWatcher {

    public final EditText editText;
    public boolean enabled;
    public final boolean forceEnabled;

    /**
     * Created on the first edit made before loading finishes, then reused, so later edits register
     * the same callback object.
     */
    public EmojiCompat.InitCallback emojiWatcher;

    public EmojiTextWatcher(final EditText editText, final boolean forceEnabled) {
        this.editText = editText;
        this.forceEnabled = forceEnabled;
        this.enabled = true;
    }

    /**
     * Does nothing unless mode is 1 and the view is attached. The selection bounds are read before
     * processing and written back after it, so the selection ends where it started.
     */
    public static void processAndRestoreSelection(final EditText editText, final int mode) {
        if (mode != 1) {
            return;
        }
        if (editText == null || !editText.isAttachedToWindow()) {
            return;
        }

        final Editable editable = editText.getEditableText();
        final int selectionStart = Selection.getSelectionStart(editable);
        final int selectionEnd = Selection.getSelectionEnd(editable);

        EmojiCompat.get().process(editable);

        // A negative bound means that side is unset. If only one bound is valid, the cursor
        // collapses to it.
        if (selectionStart >= 0 && selectionEnd >= 0) {
            Selection.setSelection(editable, selectionStart, selectionEnd);
        } else if (selectionStart >= 0) {
            Selection.setSelection(editable, selectionStart);
        } else if (selectionEnd >= 0) {
            Selection.setSelection(editable, selectionEnd);
        }
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        if (editText.isInEditMode()) {
            return;
        }

        if (!enabled) {
            return;
        }

        if (!forceEnabled && !EmojiCompat.isConfigured()) {
            return;
        }

        // a deletion (before > after) needs no emoji processing
        if (i1 > i2 || !(charSequence instanceof Spannable)) {
            return;
        }
        // Load states 0 and 3 take the deferred path and state 1 processes immediately. Any other
        // state does nothing for this edit.
        final int mode = EmojiCompat.get().getLoadState();
        switch (mode) {
            case 3:
            case 0:
                // not loaded yet: process the whole text once loading finishes
                final EmojiCompat emojiCompat = EmojiCompat.get();
                if (emojiWatcher == null) {
                    emojiWatcher = new EditTextEmojiCompatCallback(editText);
                }
                emojiCompat.registerInitCallback(emojiWatcher);
                break;
            case 1:
                final Spannable spannable = (Spannable) charSequence;
                // Only the inserted range, from i to i + i2, is processed, with no practical limit
                // on how many emoji are replaced.
                EmojiCompat.get().process(spannable, i, i + i2, Integer.MAX_VALUE, 0);
                break;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }
}
