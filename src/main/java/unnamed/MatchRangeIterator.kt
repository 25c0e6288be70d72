/*
 * Lazily yields the stretches of text between successive matches, much like a split. Each range
 * runs from the end of one match to the start of the next, and the last range reaches the end of
 * the text. hasNext and next share the state flag, so a range is computed at most once before it
 * is consumed.
 */
package unnamed

import kotlin.ranges.IntRange

class MatchRangeIterator(@JvmField val input: RegexFindSequence) : Iterator<IntRange> {
    // -1: not computed yet, 0: no more ranges, 1: nextState holds the next range
    @JvmField var state = -1
    @JvmField var nextSearchIndex: Int
    @JvmField var nextState: IntRange? = null
    @JvmField var counter = 0
    @JvmField var nextStartIndex: Int

    init {
        nextStartIndex = input.startIndex.coerceIn(0, input.text.length)
        nextSearchIndex = nextStartIndex
    }

    fun calculateNext() {
        if (nextStartIndex < 0) {
            state = 0
            nextState = null
        } else {
            // A positive limit caps the output at limit ranges, with the remainder as the last
            // one. For "a,b,c" with limit 2 the ranges are 0..0 and then 2..4.
            if (input.limit > 0 && ++counter >= input.limit || nextStartIndex > input.text.length) {
                nextState = nextSearchIndex..input.text.lastIndex
                // A negative start index marks the end, so the call after this one sets state to
                // 0.
                nextStartIndex = -1
            } else {
                val match: Pair<Int, Int>? = input.finder.invoke(input.text, nextStartIndex)
                if (match == null) {
                    nextState = nextSearchIndex..input.text.lastIndex
                    nextStartIndex = -1
                } else {
                    val index = match.first
                    val length = match.second
                    // For "a,b" a match at 1 with length 1 gives the range 0..0, and the next
                    // search begins at index 2.
                    nextState = nextSearchIndex until index
                    nextSearchIndex = index + length
                    // an empty match must still advance the search
                    nextStartIndex = nextSearchIndex + (if (length == 0) 1 else 0)
                }
            }
            state = 1
        }
    }

    override fun hasNext(): Boolean {
        if (state == -1) {
            calculateNext()
        }
        return state == 1
    }

    override fun next(): IntRange {
        if (state == -1) {
            calculateNext()
        }
        if (state == 0) {
            throw NoSuchElementException()
        }
        val result = nextState as IntRange
        nextState = null
        state = -1
        return result
    }
}
