/*
 * Iterator over the values of a NodeCollection's NodeSparseArray. next() returns each value as a
 * Hasher. remove() detaches the current node and marks its slot deleted.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class NodeIterator implements Iterator, MappedMarker {
    public boolean canRemove;

    public final NodeCollection nodes;

    public int index;

    public NodeIterator(NodeCollection nodes) {
        this.nodes = nodes;
        // Starts before the first slot, so the first next() reads index 0.
        this.index = -1;
    }

    @Override
    public boolean hasNext() {
        // Checks against map.size() on each call, so a size change in the map is seen right away.
        return (this.index + 1) < this.nodes.map.size();
    }

    @Override
    public Object next() {
        if (!this.hasNext()) {
            throw new NoSuchElementException();
        }

        // Allows one remove() for this element.
        this.canRemove = true;
        NodeSparseArray map = this.nodes.map;
        int i = ++this.index;
        Object node = map.valueAt(i);
        Intrinsics.i(node, "nodes.valueAt(++index)");
        return (Hasher) node;
    }

    @Override
    public void remove() {
        if (!this.canRemove) {
            throw new IllegalStateException("You must call next() before you can remove an element".toString());
        }

        NodeSparseArray map = this.nodes.map;
        ((Hasher) map.valueAt(this.index)).parent = null;
        int i2 = this.index;
        Object[] objs = map.values;
        // Marks the slot DELETED and flags the map dirty instead of shifting the array. A slot
        // that is already DELETED is left as it is.
        if (objs[i2] != NodeSparseArray.DELETED) {
            objs[i2] = NodeSparseArray.DELETED;
            map.dirty = true;
        }

        // Steps back one position, and canRemove resets so that a second remove() without next()
        // throws.
        --this.index;
        this.canRemove = false;
    }
}
