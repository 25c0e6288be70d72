/*
 * Closed integer range with step 1, built on IntProgression. Any two empty ranges are equal to
 * each other and share hash code -1, so equals and hashCode stay consistent.
 */
package unnamed;

public final class IntRange extends kotlin.ranges.IntProgression implements kotlin.ranges.ClosedRange<Integer> {
    public final String toString() {
        // Prints as first..last, for example 3..7.
        return getFirst() + ".." + getLast();
    }

    public IntRange(int start, int endInclusive) {
        super(start, endInclusive, 1);
    }

    @Override
    public final Integer getEndInclusive() {
        return getLast();
    }

    @Override
    public final Integer getStart() {
        return getFirst();
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof IntRange)) {
            return false;
        }
        // A range (1, 0) equals a range (5, 2) because both are empty.
        return this.isEmpty() && ((IntRange)other).isEmpty() || getFirst() == ((IntRange)other).getFirst() && getLast() == ((IntRange)other).getLast();
    }

    public final int hashCode() {
        if(this.isEmpty()) {
            return -1;
        }
        // For example, the range 2..5 hashes to 2 * 31 + 5 = 67.
        return getFirst() * 0x1F + getLast();
    }

    @Override
    public final boolean contains(Integer value) {
        return getFirst() <= value && value <= getLast();
    }

    @Override
    public final boolean isEmpty() {
        return getFirst() > getLast();
    }

    public static final Object Companion = new Object();
    /**
     * The range is empty because its start of 1 is greater than its end of 0.
     */
    public static final IntRange EMPTY = new IntRange(1, 0);
}
