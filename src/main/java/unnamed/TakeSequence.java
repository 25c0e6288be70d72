/*
 * Lazy view of at most count elements of a TreeNode source. take and drop return narrower views
 * over the same source instead of copying. A negative count is rejected with
 * IllegalArgumentException.
 */
package unnamed;

import java.util.Iterator;

/**
 * A sequence that yields at most {@code count} elements of its source.
 */
public final class TakeSequence implements TreeNode, NodeIterable {
    public final TreeNode source;

    public final int count;

    public TakeSequence(TreeNode sequence, int count) {
        Intrinsics.j(sequence, "sequence");
        this.source = sequence;
        this.count = count;
        if (count < 0) {
            String message = "count must be non-negative, but was " + count + '.';
            throw new IllegalArgumentException(message.toString());
        }
    }

    @Override
    public TreeNode take(int n) {
        // Taking as many or more than count returns this. take(2) on count 3 returns a new view
        // with count 2 over the same source.
        return n >= this.count ? this : new TakeSequence(this.source, n);
    }

    @Override
    public TreeNode drop(int n) {
        int count = this.count;
        // Dropping count or more leaves nothing, so the shared empty instance is returned.
        // Otherwise a DropSequence gets the source, n and count.
        return n >= count ? (TreeNode) EmptyIterable.INSTANCE : new DropSequence(this.source, n, count);
    }

    @Override
    public Iterator iterator() {
        return new TakeIterator(this);
    }
}
