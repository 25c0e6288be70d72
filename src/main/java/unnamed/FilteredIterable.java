/*
 * Pairs a source TreeNode with a predicate and the matchWhen flag, and builds a new
 * FilteredIterator over this object on each iterator() call.
 */
package unnamed;

import java.util.Iterator;

public final class FilteredIterable implements TreeNode {
    public final TreeNode sequence;
    public final boolean matchWhen;
    public final CallbackSink predicate;

    public FilteredIterable(TreeNode sequence, boolean matchWhen, CallbackSink predicate) {
        this.sequence = sequence;
        this.matchWhen = matchWhen;
        this.predicate = predicate;
    }

    @Override // unnamed.TreeNode
    public Iterator iterator() {
        return new FilteredIterator(this);
    }
}
