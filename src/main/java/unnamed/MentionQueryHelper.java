package unnamed;

import android.widget.EditText;

import kotlin.text.Regex;

/** Where the composer reads mention queries from, and the form a query may take: no whitespace. */
public final class MentionQueryHelper {
    public final EditText editText;
    public final Regex queryPattern = new Regex("[^\\s]*");

    public MentionQueryHelper(EditText editText) {
        this.editText = editText;
    }
}
