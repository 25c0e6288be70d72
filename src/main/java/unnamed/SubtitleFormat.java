/*
 * Parses the header line of a subtitle section that starts with "Format:" and records which
 * comma-separated column holds the start time, end time, style and text. Names are matched after
 * trimming and lowercasing, and unknown columns are skipped. Example: "Format: Layer, Start, End,
 * Style, Name, Text" gives start 1, end 2, style 3, text 5 and fieldCount 6.
 */
package unnamed;
import com.google.common.base.Ascii;
import com.google.android.exoplayer2.util.Assertions;

import android.text.TextUtils;

/**
 * Represents a "Format:" line, holding the column indices of its fields.
 */
public final class SubtitleFormat {
    public final int startIndex;
    public final int endIndex;
    public final int styleIndex;
    public final int textIndex;
    public final int fieldCount;

    public SubtitleFormat(
            int startIndex, int endIndex, int styleIndex, int textIndex, int fieldCount) {
        this.startIndex = startIndex;
        this.endIndex = endIndex;
        this.styleIndex = styleIndex;
        this.textIndex = textIndex;
        this.fieldCount = fieldCount;
    }

    /**
     * Returns an instance parsed from the given {@code line}, or null if a required field is missing.
     */
    public static SubtitleFormat parseFormatLine(String line) {
        // A line without the "Format:" prefix throws IllegalArgumentException instead of returning
        // null.
        Assertions.checkArgument(line.startsWith("Format:"));
        String[] fieldValues = TextUtils.split(line.substring("Format:".length()), ",");

        // -1 marks a column that was not found.
        int startIndex = -1;
        int endIndex = -1;
        int styleIndex = -1;
        int textIndex = -1;

        for (int index = 0; index < fieldValues.length; index++) {
            String formatValue = Ascii.toLowerCase(fieldValues[index].trim());

            // If a name repeats, its last column wins.
            switch (formatValue) {
                case "end":
                    endIndex = index;
                    break;
                case "start":
                    startIndex = index;
                    break;
                case "style":
                    styleIndex = index;
                    break;
                case "text":
                    textIndex = index;
                    break;
                default:
                    break;
            }
        }
        // Returns null when start, end or text is missing, and also when the line has nothing
        // after "Format:", because the split then yields no fields.
        return (startIndex == -1 || endIndex == -1 || textIndex == -1)
                ? null
                // Style index is optional.
                : new SubtitleFormat(startIndex, endIndex, styleIndex, textIndex, fieldValues.length);
    }
}
