/*
 * Static helpers over a chain of byte segments. They compare a run of bytes that may span
 * segments, read one line of text from a buffer, and match the buffer's leading bytes against an
 * options trie encoded as an int array. Each walker follows a segment's next link when its
 * position reaches that segment's limit. select also treats a return to the head segment as the
 * end of the buffered bytes. HEX_DIGITS holds the sixteen lowercase hex digit bytes, set once in
 * the static initializer.
 */
package unnamed;

public abstract class BufferUtils {
    public static final byte[] HEX_DIGITS;

    /**
     * Returns true if the bytes starting at {@code segmentPos} in {@code segment}, continuing
     * through the following segments, equal {@code bytes[bytesOffset..bytesLimit)}.
     */
    public static final boolean rangeEquals(
            ByteSegment segment,
            int segmentPos,
            byte[] bytes,
            int bytesOffset,
            int bytesLimit
    ) {
        // Data and limit are cached locally and reloaded only when segment2 advances to the next
        // segment.
        int segmentLimit = segment.limit;
        byte[] data = segment.data;

        ByteSegment segment2 = segment;
        for (int i = bytesOffset; i < bytesLimit; i++) {
            // At a segment's limit the walk hops to the next segment before reading, so the chain
            // must hold bytesLimit - bytesOffset bytes from segmentPos onward; a null next segment
            // cannot be read.
            if (segmentPos == segmentLimit) {
                segment2 = segment2.next;
                NullChecks.checkNotNull(segment2);
                data = segment2.data;
                segmentPos = segment2.pos;
                segmentLimit = segment2.limit;
            }

            if (data[segmentPos] != bytes[i]) {
                return false;
            }

            segmentPos++;
        }
        // An empty range (bytesOffset equal to bytesLimit) reaches here without reading any
        // segment data and counts as equal.
        return true;
    }

    /**
     * Reads the {@code newline} bytes before a line terminator as a string and skips the
     * terminator, treating a preceding carriage return as part of it.
     */
    public static final String readUtf8Line(Buffer2 buffer, long newline) {
        NullChecks.checkParameterNotNull(buffer, "<this>");
        // The newline > 0 guard keeps getByte off index -1 for an empty line. For "ab\r\n" with
        // newline 3, byte 2 is 13, so "ab" is read and both terminator bytes are skipped.
        if (newline > 0 && buffer.getByte(newline - 1) == ((byte) 13)) {
            String v0 = buffer.readText(newline - 1);
            buffer.skip(2L);
            return v0;
        }
        // Without a preceding carriage return, "ab\n" with newline 2 reads "ab" and skips the
        // single newline byte.
        String v02 = buffer.readText(newline);
        buffer.skip(1L);
        return v02;
    }

    /**
     * Walks the options trie over the buffer's leading bytes and returns the index of the matched
     * option, -1 if none matches, or -2 when {@code selectTruncated} is set and the buffer ends
     * before a match is decided.
     */
    public static final int select(Buffer2 buffer, ElementList options, boolean selectTruncated) {
        NullChecks.checkParameterNotNull(buffer, "<this>");
        NullChecks.checkParameterNotNull(options, "options");
        ByteSegment head = buffer.head;
        // An empty buffer gives -1, or -2 when truncated results are requested.
        int truncated = -2;
        if (head == null) {
            return !selectTruncated ? -1 : truncated;
        }
        byte[] data = head.data;
        int pos = head.pos;
        int limit = head.limit;
        int[] indices = options.indices;
        ByteSegment segment = head;
        int prefixIndex = -1;
        int triePos = 0;
        outer:
        while (true) {
            // Each node starts with two ints. indices[triePos] is negative for a scan of that many
            // bytes, or is the branch count of a select. indices[triePos + 1] is an option index,
            // or -1. The node's bytes begin at index.
            int scanOrSelectPos = triePos + 1;
            int scanOrSelect = indices[triePos];
            int index = scanOrSelectPos + 1;
            int possiblePrefixIndex = indices[scanOrSelectPos];
            // Keeps the longest option matched so far; it is returned when a later byte fails to
            // match.
            if (possiblePrefixIndex != -1) {
                prefixIndex = possiblePrefixIndex;
            }
            // segment is null only after the walk wrapped back to head, meaning every buffered
            // byte was consumed, so the loop ends as a truncated match.
            if (segment == null) {
                break;
            }
            int nextStep;
            int nextPos;
            if (scanOrSelect < 0) {
                // Scan: every byte must match the run of trie bytes in order.
                int trieLimit = scanOrSelect * -1 + index;
                while (true) {
                    nextPos = pos + 1;
                    int b = data[pos] & 0xff;
                    int nextIndex = index + 1;
                    if (b != indices[index]) {
                        return prefixIndex;
                    }
                    boolean scanComplete = nextIndex == trieLimit;
                    if (nextPos == limit) {
                        NullChecks.checkNotNull(segment);
                        segment = segment.next;
                        NullChecks.checkNotNull(segment);
                        nextPos = segment.pos;
                        data = segment.data;
                        limit = segment.limit;
                        // Wrapping to head means no bytes remain. Mid-scan that is truncation, but
                        // a finished scan still takes its next step, with segment cleared so the
                        // following node ends the loop.
                        if (segment == head) {
                            if (!scanComplete) {
                                break outer;
                            }
                            segment = null;
                        }
                    }
                    if (scanComplete) {
                        nextStep = indices[nextIndex];
                        break;
                    }
                    pos = nextPos;
                    index = nextIndex;
                }
            } else {
                // Select: pick the branch whose byte matches the current byte.
                nextPos = pos + 1;
                int b = data[pos] & 0xff;
                // A select node lists scanOrSelect branch bytes, then the same number of next-step
                // words. With 2 branches at index 5, the bytes sit at 5 and 6, and byte 6's step
                // is at 8.
                int selectLimit = index + scanOrSelect;
                while (true) {
                    // No branch byte matches the current byte, so the longest prefix matched so
                    // far is the answer.
                    if (index == selectLimit) {
                        return prefixIndex;
                    }
                    if (b == indices[index]) {
                        nextStep = indices[index + scanOrSelect];
                        if (nextPos == limit) {
                            segment = segment.next;
                            NullChecks.checkNotNull(segment);
                            nextPos = segment.pos;
                            data = segment.data;
                            limit = segment.limit;
                            if (segment == head) {
                                segment = null;
                            }
                        }
                        break;
                    }
                    index++;
                }
            }
            // A non-negative step is a final option index; a negative step is the negated position
            // of the next trie node.
            if (nextStep >= 0) {
                return nextStep;
            }
            triePos = -nextStep;
            pos = nextPos;
        }
        // Reached only when the bytes ran out before the trie reached a decision.
        if (selectTruncated) {
            return -2;
        }
        return prefixIndex;
    }

    static {
        byte[] bytes = "0123456789abcdef".getBytes(TextCharsets.DEFAULT);
        NullChecks.checkExpressionNotNull(bytes, "(this as java.lang.String).getBytes(charset)");
        HEX_DIGITS = bytes;
    }
}
