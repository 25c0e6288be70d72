/*
 * A ChainedComparison whose outcome is already fixed. Each compare overload ignores its arguments
 * and returns this same object, so later links in a chain cannot change the outcome. result()
 * returns the value given at construction.
 */
package unnamed;

import java.util.Comparator;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public final class EmptyIndexedSet extends ChainedComparison {
    public final int size;

    public EmptyIndexedSet(int size) {
        super(null);
        this.size = size;
    }

    @Override
    public int result() {
        // Example: new EmptyIndexedSet(-1).compare(5, 3).result() returns -1.
        return this.size;
    }

    @Override
    public ChainedComparison compare(int left, int right) {
        return this;
    }

    @Override
    public ChainedComparison compare(long left, long right) {
        return this;
    }

    @Override
    public ChainedComparison compare(@NullableDecl Object left, @NullableDecl Object right, @NullableDecl Comparator comparator) {
        return this;
    }

    @Override
    public ChainedComparison compareBooleans(boolean left, boolean right) {
        return this;
    }

    @Override
    public ChainedComparison compareBooleansReversed(boolean left, boolean right) {
        return this;
    }
}
