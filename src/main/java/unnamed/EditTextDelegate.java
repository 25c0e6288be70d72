package unnamed;

import android.widget.EditText;

public final class EditTextDelegate extends EditTextSpanFormatter {

    public EditTextDelegate(final EditText editText) {
        super(editText);
    }

    @Override
    public int getNewSpanFlags() {
        // Returns the same span flags for every selection, whatever the text.
        return 33;
    }
}
