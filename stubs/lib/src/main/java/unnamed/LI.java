package unnamed;

import java.util.AbstractList;

/**
 * Stands for Guava's ImmutableList (minified LI) as ImmutableObjectArray extends it: a read-only
 * list that also exposes the array behind it, for copying without per-element calls.
 */
public abstract class LI extends AbstractList {
    /** Copies the elements into target from offset on; returns the offset after the last one. */
    public abstract int b(Object[] target, int offset);

    /** The array that holds the elements. */
    public abstract Object[] c();

    /** The index in that array just past the last element. */
    public abstract int d();

    /** The index in that array of the first element. */
    public abstract int e();

    /** Whether the list is a view over part of a larger array. */
    public abstract boolean f();
}
