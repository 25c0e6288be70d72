package unnamed;

import java.util.Comparator;

/**
 * Stands for Guava's ComparisonChain (its constructor is private) as EmptyIndexedSet extends it: a
 * chain of comparisons whose result is that of the first one that differs.
 */
public abstract class ChainedComparison {
    /** The constructor argument is a constructor marker, always null. */
    protected ChainedComparison(Object marker) {
    }

    public abstract ChainedComparison compare(int left, int right);

    public abstract ChainedComparison compare(long left, long right);

    public abstract ChainedComparison compare(Object left, Object right, Comparator comparator);

    public abstract ChainedComparison compareBooleans(boolean left, boolean right);

    public abstract ChainedComparison compareBooleansReversed(boolean left, boolean right);

    public abstract int result();
}
