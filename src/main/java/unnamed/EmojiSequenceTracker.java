/*
 * Incremental matcher that walks a trie of SequenceNode objects one code point at a time to find
 * multi-code-point sequences. processCodePoint either advances currentNode, returns to the root
 * through reset, or records a finished match in pendingNode for the caller to collect.
 * shouldContinueSequence decides whether a match of a single code point counts; it checks a flag
 * in the node entry's table, the previous code point and an optional allowList. All progress lives
 * in mutable fields, so each instance follows a single input stream.
 */
package unnamed;

import android.util.SparseArray;

import java.util.Arrays;

public final class EmojiSequenceTracker {
    private static final int STATE_BEGINNING_CODEPOINT = 1;
    private static final int STATE_FOUND_SEQUENCE_CODEPOINT = 2;

    public final SequenceNode rootNode;
    /**
     * binarySearch needs this array sorted in ascending order. A base code point found in the
     * array rejects a single-code-point match, and one that is not found accepts it.
     */
    public final int[] allowList;
    public final boolean useAllowList;

    public int state = STATE_BEGINNING_CODEPOINT;
    public SequenceNode currentNode;
    public SequenceNode pendingNode;
    /**
     * This counts the code points matched since leaving the root. lastCodePoint holds the previous
     * call's input until the end of processCodePoint.
     */
    public int sequenceLength;
    public int lastCodePoint;

    public EmojiSequenceTracker(SequenceNode rootNode, boolean useAllowList, int[] allowList) {
        this.rootNode = rootNode;
        this.currentNode = rootNode;
        this.useAllowList = useAllowList;
        this.allowList = allowList;
    }

    // Returns 1 when the sequence was reset, 2 while a sequence is being matched and 3 when a
    // complete sequence ended before this code point.
    public int processCodePoint(int codePoint) {
        // A node with no children cannot be extended, so any input then falls through to the
        // end-of-match checks.
        SparseArray children = currentNode.children;
        final SequenceNode nextNode;
        if (children == null) {
            nextNode = null;
        } else {
            nextNode = (SequenceNode) children.get(codePoint);
        }
        int result;
        // Checks run in this order while matching: a child match always wins, code point 65038
        // aborts, code point 65039 is skipped without moving the node or the length, and otherwise
        // a node that has an entry is treated as a complete match.
        if (state == STATE_FOUND_SEQUENCE_CODEPOINT) {
            if (nextNode != null) {
                currentNode = nextNode;
                sequenceLength++;
                result = 2;
            } else if (codePoint == 65038) {
                result = reset();
            } else if (codePoint == 65039) {
                result = 2;
            } else if (currentNode.entry != null) {
                // Example: a single matched code point followed by an unmatched one emits 3 only
                // if shouldContinueSequence agrees. Matches of two or more code points always emit
                // 3.
                if (sequenceLength == 1) {
                    if (shouldContinueSequence()) {
                        // pendingNode is saved before reset, because reset moves currentNode back
                        // to the root. reset's return value of 1 is discarded so that the caller
                        // sees 3. The code point that ended the match is not itself tried from the
                        // root in this call.
                        pendingNode = currentNode;
                        reset();
                        result = 3;
                    } else {
                        result = reset();
                    }
                } else {
                    pendingNode = currentNode;
                    reset();
                    result = 3;
                }
            } else {
                result = reset();
            }
        } else if (nextNode != null) {
            // From the root, the first code point that has a child starts matching with a length
            // of 1.
            state = STATE_FOUND_SEQUENCE_CODEPOINT;
            currentNode = nextNode;
            sequenceLength = 1;
            result = 2;
        } else {
            result = reset();
        }
        // This update happens on every path, including resets, so shouldContinueSequence always
        // sees the code point immediately before the current one.
        lastCodePoint = codePoint;
        return result;
    }

    public final int reset() {
        state = STATE_BEGINNING_CODEPOINT;
        currentNode = rootNode;
        sequenceLength = 0;
        return 1;
    }

    public final boolean shouldContinueSequence() {
        // An offset of 0 means the table field is absent. A present, nonzero byte at that field
        // accepts the match outright.
        Table table = currentNode.entry.getTable();
        int keywordOffset = table.getOffset(6);
        if (keywordOffset != 0 && table.buffer.get(keywordOffset + table.offset) != 0) {
            return true;
        }
        if (lastCodePoint == 65039) {
            return true;
        } else if (useAllowList) {
            if (allowList == null) {
                return true;
            }
            // The entry's first code point is the value looked up in allowList.
            final int baseCodePoint = currentNode.entry.getCodePoint(0);
            return Arrays.binarySearch(allowList, baseCodePoint) < 0;
        }
        return false;
    }
}
