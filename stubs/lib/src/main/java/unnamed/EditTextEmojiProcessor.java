package unnamed;

import android.text.Editable;
import android.text.Selection;
import android.widget.EditText;
import androidx.emoji2.text.EmojiCompat;

/** Stands for emoji2's package-private step of the EditText helper that processes a field's whole text once EmojiCompat has loaded. */
public final class EditTextEmojiProcessor {
    private EditTextEmojiProcessor() {
    }

    /** When loadState is EmojiCompat's loaded state (1), runs the attached field's text through EmojiCompat and puts its selection back. */
    public static void processAndRestoreSelection(EditText editText, int loadState) {
        if (loadState != EmojiCompat.LOAD_STATE_SUCCEEDED || editText == null || !editText.isAttachedToWindow()) {
            return;
        }
        Editable text = editText.getEditableText();
        int start = Selection.getSelectionStart(text);
        int end = Selection.getSelectionEnd(text);
        EmojiCompat.get().process(text);
        if (start >= 0 && end >= 0) {
            Selection.setSelection(text, start, end);
        } else if (start >= 0) {
            Selection.setSelection(text, start);
        } else if (end >= 0) {
            Selection.setSelection(text, end);
        }
    }
}
