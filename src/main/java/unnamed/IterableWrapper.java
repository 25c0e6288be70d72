package unnamed;

import java.util.Iterator;

/**
 * Exposes a TreeNode as an Iterable; each iterator() call delegates to the TreeNode.
 */
public final class IterableWrapper implements Iterable, MappedMarker {
    public final TreeNode sequence;

    public IterableWrapper(TreeNode sequence) {
        this.sequence = (TreeNode) sequence;
    }

    @Override
    public Iterator iterator() {
        return this.sequence.iterator();
    }
}
