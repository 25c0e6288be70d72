/*
 * Toggles, tests and removes rich-text attribute spans over an EditText's current selection.
 * getRange reads the selection, and each operation filters existing spans of the given attributes
 * through the base formatter before editing the Editable. applyAttribute splits overlapping spans
 * around the selection and then either leaves the selection bare or covers it with a fresh span,
 * and updateSpanFlags later turns inclusive spans made for an empty selection into ones that no
 * longer grow at their start.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.text.Editable;
import android.widget.EditText;

import com.lansavio.mobile.infrastructure.richtext.attribute.formatters.RichTextAttributeFormatter;

import java.util.Collections;
import java.util.List;

import kotlin.ranges.IntRange;

public class EditTextSpanFormatter extends RichTextAttributeFormatter {
    public final EditText editText;

    public EditTextSpanFormatter(EditText editText) {
        super(editText);
        this.editText = editText;
    }

    @Override
    public IntRange getRange() {
        return new IntRange(this.editText.getSelectionStart(), this.editText.getSelectionEnd());
    }

    // An empty selection takes an inclusive span so typed text picks it up
    public int getNewSpanFlags() {
        // Selection 5 to 5 gives 18 (Spanned inclusive-inclusive); 5 to 9 gives 34
        // (exclusive-inclusive).
        return getRange().getFirst() == getRange().getLast() ? 18 : 34;
    }

    public final void applyAttribute(RichTextAttribute attribute) {
        EditText editText = this.editText;
        List<? extends Object> spans = RichTextAttributeFormatter.filterSpansDefault(this, MiscUtils.singletonListOf(attribute), null, 2, null);
        IntRange range = getRange();
        EditText editText2 = this.editText;
        int start = range.getFirst();
        int end = range.getLast();
        // Widens the selection to the union of the overlapping spans, e.g. selection 3 to 6 with a
        // span at 0 to 10 gives start 0 and end 10.
        for (Object span : spans) {
            start = Math.min(start, editText2.getText().getSpanStart(span));
            end = Math.max(end, editText2.getText().getSpanEnd(span));
        }
        // The parts of old spans outside the selection are re-created as new spans with flag 33,
        // so the example keeps 0 to 3 and 6 to 10 styled.
        if (range.getFirst() != start) {
            editText2.getText().setSpan(attribute.createSpan(), start, range.getFirst(), 33);
        }
        if (range.getLast() != end) {
            editText2.getText().setSpan(attribute.createSpan(), range.getLast(), end, 33);
        }
        boolean doesFillRange = doesFillRange(spans);
        Editable text = editText.getText();
        Intrinsics.checkNotNullExpressionValue(text, "text");
        for (Object obj : spans) {
            text.removeSpan(obj);
        }
        // When doesFillRange returned true for the old spans the selection is left without the
        // attribute, making this call a toggle; otherwise a new span covers the selection.
        if (doesFillRange) {
            return;
        }
        editText.getText().setSpan(attribute.createSpan(), editText.getSelectionStart(), editText.getSelectionEnd(), getNewSpanFlags());
    }

    /** Whether any span of the attribute lies in the selection. */
    public final boolean isAttributeActive(RichTextAttribute attribute) {
        return !filterSpans(Collections.singletonList(attribute), getRange()).isEmpty();
    }

    /** Removes the attribute's spans that lie in the selection. */
    public final void removeAttribute(RichTextAttribute attribute) {
        Editable text = this.editText.getText();
        for (Object span : filterSpans(Collections.singletonList(attribute), getRange())) {
            text.removeSpan(span);
        }
    }

    public final void updateSpanFlags(List<? extends RichTextAttribute> attributes) {
        Intrinsics.checkNotNullParameter(attributes, "attributes");
        Editable text = this.editText.getText();
        // Scans the whole text: spans still flagged 18 are removed, then re-set with 34 over the
        // same range unless empty, so a 4 to 4 span disappears and a 4 to 9 span stays with the
        // new flag.
        for (Object span : filterSpans(attributes, new IntRange(0, this.editText.getText().length()))) {
            if (text.getSpanFlags(span) == 18) {
                int spanStart = text.getSpanStart(span);
                IntRange range = new IntRange(spanStart, text.getSpanEnd(span));
                text.removeSpan(span);
                int spanEnd = range.getLast();
                if (spanStart != spanEnd) {
                    text.setSpan(span, spanStart, spanEnd, 34);
                }
            }
        }
    }
}
