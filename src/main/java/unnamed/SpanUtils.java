package unnamed;

import android.text.Editable;

import java.util.ArrayList;
import java.util.List;

import kotlin.ranges.IntRange;

/**
 * Helpers for the zero-width markers that keep an inline attribute alive at the cursor: a marker
 * range runs from its first marker character to the last one (inclusive).
 */
public final class SpanUtils {
    public static final char MARKER = '\u200b';

    private SpanUtils() {
    }

    /** Whether the character just before the selection's start is a marker. */
    public static boolean isMarkerAt(CharSequence text, IntRange selection) {
        int position = selection.getFirst() - 1;
        return position >= 0 && position < text.length() && text.charAt(position) == MARKER;
    }

    /** The runs of consecutive markers within the range. */
    public static List<IntRange> findMarkerRanges(CharSequence text, IntRange range) {
        List<IntRange> runs = new ArrayList<>();
        int end = Math.min(range.getLast(), text.length() - 1) + 1;
        int i = Math.max(0, range.getFirst());
        while (i < end) {
            if (text.charAt(i) == MARKER) {
                int last = i;
                while (last + 1 < end && text.charAt(last + 1) == MARKER) {
                    last++;
                }
                runs.add(new IntRange(i, last));
                i = last + 1;
            } else {
                i++;
            }
        }
        return runs;
    }

    /** Deletes the characters of the range (both ends included). */
    public static void deleteRange(Editable text, IntRange range) {
        text.delete(range.getFirst(), range.getLast() + 1);
    }
}
