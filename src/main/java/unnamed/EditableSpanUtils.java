package unnamed;

import android.text.Editable;

import java.util.ArrayList;
import java.util.List;

import kotlin.ranges.IntRange;

/**
 * Line helpers of the rich-text formatters. A line range runs from the line's first character to
 * the position of its line break (or the text's end), so an empty line gives first == last.
 */
public final class EditableSpanUtils {
    /** Keeps an empty line non-empty, so a paragraph span has a character to cover. */
    public static final String PLACEHOLDER = "\u200b";

    private EditableSpanUtils() {
    }

    /** The first line break at or after the range's start, or the text's length. */
    public static int findLineEnd(CharSequence text, IntRange from) {
        int end = Math.min(from.getLast(), text.length());
        for (int i = from.getFirst(); i < end; i++) {
            if (text.charAt(i) == '\n') {
                return i;
            }
        }
        return text.length();
    }

    public static void insertPlaceholder(Editable text, int position) {
        text.insert(position, PLACEHOLDER);
    }

    /** The lines that the range touches, in order. */
    public static List<IntRange> lineRanges(CharSequence text, IntRange range) {
        List<IntRange> lines = new ArrayList<>();
        int start = Math.max(0, Math.min(range.getFirst(), text.length()));
        while (start > 0 && text.charAt(start - 1) != '\n') {
            start--;
        }
        int limit = Math.min(range.getLast(), text.length());
        while (true) {
            int end = findLineEnd(text, new IntRange(start, text.length()));
            lines.add(new IntRange(start, end));
            if (end >= limit || end >= text.length()) {
                return lines;
            }
            start = end + 1;
        }
    }

    /** The paragraphs (lines) of the range; the list formatter numbers them. */
    public static List<IntRange> getParagraphRanges(CharSequence text, IntRange range) {
        return lineRanges(text, range);
    }

    public static boolean hasContent(CharSequence text, IntRange line) {
        return line.getLast() > line.getFirst();
    }
}
