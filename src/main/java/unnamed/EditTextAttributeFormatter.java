/*
 * Applies and removes line-level rich-text attributes as spans on an EditText's text. getRange
 * widens the selection to whole lines, and the other methods work on that range. applyAttribute
 * first clears the attribute and any attribute it conflicts with, then spans each line of the
 * range. removeAttribute drops the matching spans but, through extendAttributeSpans, re-covers the
 * part of them that lies before the range.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.text.Editable;
import android.widget.EditText;

import com.lansavio.mobile.infrastructure.richtext.attribute.formatters.RichTextAttributeFormatter;

import java.util.Iterator;
import kotlin.ranges.IntRange;
import java.util.List;

public class EditTextAttributeFormatter extends RichTextAttributeFormatter {
   public final EditText inputField;

   public EditTextAttributeFormatter(EditText inputField) {
      super(inputField);
      this.inputField = inputField;
   }

   /**
    * Starts at the beginning of the line holding selectionStart and ends where
    * EditableSpanUtils.findLineEnd reports, searching from selectionEnd to the text length. For
    * example with text ab, a line break, then cd and the cursor at 4, the last line break before
    * the cursor is at index 2, so the range starts at 3.
    */
   @Override
   public IntRange getRange() {
      EditText inputField = this.inputField;
      Object companion = IntRange.Companion;
      int selectionEnd = inputField.getSelectionEnd();
      int length = inputField.getText().length();
      IntRange selection = new IntRange(selectionEnd, length);
      EditText field = this.inputField;
      CharSequence text = field.getText();
      Intrinsics.checkNotNullExpressionValue(text, "text");
      int selectionStart = field.getSelectionStart();
      String beforeCursor = text.subSequence(0, selectionStart).toString();
      // Index of the last line break before the cursor, or -1 if there is none
      int lineBreak = beforeCursor.length() - 1;
      while (true) {
         if (lineBreak < 0) {
            lineBreak = -1;
            break;
         }
         if (beforeCursor.charAt(lineBreak) == '\n') {
            break;
         }
         lineBreak--;
      }
      int start = lineBreak != -1 ? lineBreak + 1 : 0;
      Editable editable = inputField.getText();
      Intrinsics.checkNotNullExpressionValue(editable, "text");
      int end = EditableSpanUtils.findLineEnd(editable, selection);
      return new IntRange(start, end);
   }

   /**
    * True when filterSpans finds any span of the given attributes within range.
    */
   public final boolean hasAttributesIn(List attributes, IntRange range) {
      Intrinsics.checkNotNullParameter(attributes, "attributes");
      Intrinsics.checkNotNullParameter(range, "range");
      return !this.filterSpans(attributes, range).isEmpty();
   }

   /**
    * Before the matching spans are removed, extendAttributeSpans adds new spans for the part
    * before the current range, so only the current lines lose the attribute.
    */
   public final void removeAttribute(RichTextAttribute attribute) {
      Intrinsics.checkNotNullParameter(attribute, "attribute");
      List spans = RichTextAttributeFormatter.filterSpansDefault(this, MiscUtils.singletonListOf(attribute), null, 2, null);
      if (!spans.isEmpty()) {
         this.extendAttributeSpans(spans, attribute, false);
         CharSequence text = this.inputField.getText();
         Intrinsics.checkNotNullExpressionValue(text, "inputField.text");
         // On empty text a placeholder is inserted at 0 before the spans are removed, and the text
         // is cleared again afterwards.
         boolean isInputEmpty = text.length() == 0;
         Editable editable;
         if (isInputEmpty) {
            editable = this.inputField.getText();
            Intrinsics.checkNotNullExpressionValue(editable, "inputField.text");
            EditableSpanUtils.insertPlaceholder(editable, 0);
         }

         editable = this.inputField.getText();
         Intrinsics.checkNotNullExpressionValue(editable, "inputField.text");
         Iterator iterator = spans.iterator();

         while (iterator.hasNext()) {
            editable.removeSpan(iterator.next());
         }

         if (isInputEmpty) {
            this.inputField.getText().clear();
         }
      }
   }

   public final void removeAttributesAtCursor(List attributes) {
      Intrinsics.checkNotNullParameter(attributes, "attributes");
      // Acts only when the range starts at selectionStart, that is when the cursor sits at the
      // start of its line.
      if (this.getRange().getFirst() == this.inputField.getSelectionStart()) {
         Iterator iterator = attributes.iterator();

         while (iterator.hasNext()) {
            RichTextAttribute attribute = (RichTextAttribute) iterator.next();
            this.removeAttribute(attribute);
         }
      }
   }

   public final void applyAttribute(RichTextAttribute attribute) {
      Intrinsics.checkNotNullParameter(attribute, "attribute");
      this.removeAttribute(attribute);
      Iterator iterator = attribute.conflictingAttributes().iterator();

      while (iterator.hasNext()) {
         this.removeAttribute((RichTextAttribute) iterator.next());
      }

      // Number of placeholders inserted so far; each shifts the later lines one character right,
      // so their offsets are moved by it. For example if lineRanges gives 0..0 for an empty first
      // line and 1..3 for the next, the first gets a placeholder and a span 0..1, and the second
      // is spanned 2..4.
      int onEmptyLineAdded = 0;
      Editable editable = this.inputField.getText();
      Intrinsics.checkNotNullExpressionValue(editable, "inputField.text");
      Iterator lines = EditableSpanUtils.lineRanges(editable, this.getRange()).iterator();

      while (lines.hasNext()) {
         IntRange line = (IntRange) lines.next();
         Editable text = this.inputField.getText();
         Intrinsics.checkNotNullExpressionValue(text, "inputField.text");
         int addedPlaceholder;
         // Empty lines get a placeholder so the span has something to cover
         if (!EditableSpanUtils.hasContent(text, line)) {
            Editable target = this.inputField.getText();
            Intrinsics.checkNotNullExpressionValue(target, "inputField.text");
            EditableSpanUtils.insertPlaceholder(target, line.getFirst() + onEmptyLineAdded);
            addedPlaceholder = 1;
         } else {
            addedPlaceholder = 0;
         }

         this.inputField.getText().setSpan(attribute.createSpan(), line.getFirst() + onEmptyLineAdded, line.getLast() + onEmptyLineAdded + addedPlaceholder, 18);
         if (addedPlaceholder != 0) {
            ++onEmptyLineAdded;
         }
      }
   }

   /**
    * Finds the full extent of the given spans together with the range, then adds a new span from
    * the earliest start to just before the range and, when onEmptyLine is set, one from just after
    * the range to the latest end.
    */
   public final void extendAttributeSpans(List spans, RichTextAttribute attribute, boolean onEmptyLine) {
      IntRange range = this.getRange();
      EditText inputField = this.inputField;
      int minStart = range.getFirst();
      int maxEnd = range.getLast();
      for (Object span : spans) {
         minStart = Math.min(minStart, inputField.getText().getSpanStart(span));
         maxEnd = Math.max(maxEnd, inputField.getText().getSpanEnd(span));
      }

      if (range.getFirst() != minStart) {
         inputField.getText().setSpan(attribute.createSpan(), minStart, range.getFirst() - 1, 18);
      }

      if (range.getLast() != maxEnd && onEmptyLine) {
         inputField.getText().setSpan(attribute.createSpan(), range.getLast() + 1, maxEnd, 18);
      }
   }
}
