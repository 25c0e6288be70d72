package unnamed;

public final class IntRange extends MutableTextRange implements BoundedRange {
    public final String toString() {
        return this.first + ".." + this.last;
    }

    public IntRange(int start, int endInclusive) {
        // The step is always 1.
        super(start, endInclusive, 1);
    }

    @Override
    public final Integer getEndInclusive() {
        return this.last;
    }

    @Override
    public final Integer getStart() {
        return this.first;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof IntRange)) {
            return false;
        }
        // All empty ranges are equal whatever their bounds, so 5..3 equals 1..0.
        return this.isEmpty() && ((IntRange)other).isEmpty() || this.first == ((IntRange)other).first && this.last == ((IntRange)other).last;
    }

    public final int hashCode() {
        if(this.isEmpty()) {
            // Every empty range shares one hash, which keeps this consistent with equals.
            return -1;
        }
        // For example, 2..5 hashes to 2*31+5 = 67.
        return this.first * 0x1F + this.last;
    }

    @Override
    public final boolean isEmpty() {
        return this.first > this.last;
    }

    public static final TimeoutQueue Companion = new TimeoutQueue(0);
    /**
     * 1..0 is empty because first exceeds last.
     */
    public static final IntRange EMPTY = new IntRange(1, 0);
}
