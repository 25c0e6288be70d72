package unnamed;

import android.text.InputFilter;
import android.text.Spanned;

import com.lansavio.mobile.infrastructure.richtext.RichTextComposer;

/**
 * The rich-text composer's first input filter: typed or pasted text loses its zero-width no-break
 * spaces, as the composer's initial text does, so none reach the article body. Text without them
 * is kept as it is (null).
 */
public final class SelectionFilter implements InputFilter {
    public final RichTextComposer composer;

    public SelectionFilter(RichTextComposer composer) {
        this.composer = composer;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        for (int i = start; i < end; i++) {
            if (source.charAt(i) == '\uFEFF') {
                return source.subSequence(start, end).toString().replace("\uFEFF", "");
            }
        }
        return null;
    }
}
