package unnamed;

import android.text.InputFilter;
import android.text.Spanned;

import com.lansavio.mobile.infrastructure.richtext.RichTextComposer;

import java.util.List;

import kotlin.ranges.IntRange;

/**
 * The rich-text composer's second input filter: a line break typed on an empty list item ends the
 * list there. The item's list attribute is removed and the line break is dropped; any other input
 * is kept as it is (null).
 */
public final class NewlineFilter implements InputFilter {
    public final RichTextComposer composer;

    public NewlineFilter(RichTextComposer composer) {
        this.composer = composer;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        if (end - start != 1 || source.charAt(start) != '\n' || dstart != dend) {
            return null;
        }
        int lineStart = dstart;
        while (lineStart > 0 && dest.charAt(lineStart - 1) != '\n') {
            lineStart--;
        }
        int lineEnd = EditableSpanUtils.findLineEnd(dest, new IntRange(dstart, dest.length()));
        String line = dest.subSequence(lineStart, lineEnd).toString().replace(EditableSpanUtils.PLACEHOLDER, "");
        List listAttributes = composer.listAttributes;
        if (!line.isEmpty() || !composer.listFormatter.hasAttributesIn(listAttributes, new IntRange(lineStart, lineEnd))) {
            return null;
        }
        for (Object attribute : listAttributes) {
            composer.listFormatter.removeAttribute((RichTextAttribute) attribute);
        }
        composer.updateToolbarState();
        return "";
    }
}
