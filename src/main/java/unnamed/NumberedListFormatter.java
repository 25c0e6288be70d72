/*
 * Renumbers the numbered-list items of an EditText. applyNumberedList splits the whole text into
 * paragraphs and walks them in order. Each paragraph's existing numbered-list spans are replaced
 * with a new NumberedIndentSpan that carries a running index. The count restarts at every
 * paragraph that has no such spans.
 */
package unnamed;

import android.widget.EditText;

import com.lansavio.mobile.infrastructure.richtext.attribute.ListAttribute;

import java.util.ArrayList;
import java.util.Iterator;
import kotlin.ranges.IntRange;

public final class NumberedListFormatter extends EditTextAttributeFormatter {
    public final EditText inputField;
    public final ListAttribute listAttribute;

    public NumberedListFormatter(EditText inputField) {
        super(inputField);
        this.inputField = inputField;
        this.listAttribute = ListAttribute.NUMBERED_LIST;
    }

    public final void applyNumberedList() {
        Iterable paragraphRanges = EditableSpanUtils.getParagraphRanges(this.inputField.getText(), new IntRange(0, this.inputField.getText().length()));
        // For paragraphs item, item, plain, item, the indices come out as 1, 2, then a reset, then
        // 1 again.
        int counter = 0;
        Iterator rangeIterator = paragraphRanges.iterator();

        while(true) {
            while(rangeIterator.hasNext()) {
                IntRange range = (IntRange)rangeIterator.next();
                ArrayList existingListItemSpans = (ArrayList)this.filterSpans(MiscUtils.singletonListOf(this.listAttribute), range);
                if (!existingListItemSpans.isEmpty()) {
                    ++counter;
                    // The old spans are removed before the new one is set, so spans from earlier
                    // passes do not pile up on the paragraph.
                    Iterator spanIterator = existingListItemSpans.iterator();

                    while(spanIterator.hasNext()) {
                        Object existingListItemSpan = spanIterator.next();
                        this.inputField.getText().removeSpan(existingListItemSpan);
                    }

                    // createSpan for this attribute must return a NumberedIndentSpan, or the cast
                    // throws.
                    NumberedIndentSpan newListItemSpan = (NumberedIndentSpan)this.listAttribute.createSpan();
                    newListItemSpan.setIndex(counter);
                    this.inputField.getText().setSpan(newListItemSpan, range.getFirst(), range.getLast(), 18);
                } else {
                    // a paragraph without a numbered item restarts the numbering
                    counter = 0;
                }
            }

            return;
        }
    }
}
