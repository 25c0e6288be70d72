package unnamed;

import android.widget.EditText;

public final class EditTextDelegate extends EditTextSpanFormatter {

    public EditTextDelegate(final EditText editText) {
        super(editText);
    }

    @Override
    public int getNewSpanFlags() {
        // Returns exclusive-inclusive flags for an empty selection, exclusive-exclusive otherwise.
        if (editText.getSelectionStart() == editText.getSelectionEnd()) {
            return 34;
        }
        return 33;
    }
}
