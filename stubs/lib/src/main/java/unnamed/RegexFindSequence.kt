package unnamed

import kotlin.ranges.IntRange

/**
 * Stands for Kotlin's private kotlin.text.DelimitedRangesSequence, which MatchRangeIterator walks: the
 * text, where the search starts, the most ranges to yield (0 for no limit), and the finder that gives
 * the index and length of the next delimiter at or after an index, or null when there is none. Its
 * ranges are the stretches of text between the delimiters.
 */
class RegexFindSequence(
    @JvmField val text: CharSequence,
    @JvmField val startIndex: Int,
    @JvmField val limit: Int,
    @JvmField val finder: CharSequence.(Int) -> Pair<Int, Int>?
) : Sequence<IntRange> {
    override fun iterator(): Iterator<IntRange> = MatchRangeIterator(this)
}
