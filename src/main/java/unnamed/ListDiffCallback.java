/*
 * Feeds the owner's old and new lists to a diff computation: list sizes come straight from the
 * lists, and the identity and content checks hand each pair of non-null items to the adapter's
 * item callback. The owner's oldList, newList and adapter are read again on every call, so they
 * must stay set and unchanged while a diff runs.
 */
package unnamed;

import java.util.List;
import java.util.Objects;

public class ListDiffCallback extends DiffUtilCallback {
    public final DiffOwner owner;

    public ListDiffCallback(DiffOwner w) {
        super();
        this.owner = w;
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        // Two null items count as the same item. A null paired with a non-null item counts as
        // different items.
        Object oldItem = ((List) this.owner.oldList).get(oldItemPosition);
        Object newItem = ((List) this.owner.newList).get(newItemPosition);
        if (oldItem != null && newItem != null) {
            ListDiffer adapter = (ListDiffer) this.owner.adapter;
            return ((ItemCallback) adapter.callbacks.itemCallback).areItemsTheSame(oldItem, newItem);
        } else if (oldItem == null && newItem == null) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        Object oldItem = ((List) this.owner.oldList).get(oldItemPosition);
        Object newItem = ((List) this.owner.newList).get(newItemPosition);
        if (oldItem != null && newItem != null) {
            ListDiffer adapter = (ListDiffer) this.owner.adapter;
            // As in areItemsTheSame, a null paired with a non-null item is just reported as
            // changed here.
            return ((ItemCallback) adapter.callbacks.itemCallback).areContentsTheSame(oldItem, newItem);
        } else if (oldItem == null && newItem == null) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public Object getChangePayload(int oldItemPosition, int newItemPosition) {
        Object oldItem = ((List) this.owner.oldList).get(oldItemPosition);
        Object newItem = ((List) this.owner.newList).get(newItemPosition);
        // This is only reached for pairs judged the same item with changed contents, which the two
        // methods above never report for a null item, so a null here breaks that contract.
        if (oldItem == null || newItem == null) {
            throw new AssertionError();
        }
        ListDiffer adapter = (ListDiffer) this.owner.adapter;
        // Fails with a NullPointerException if the adapter has no item callback; otherwise no
        // payload is produced and null is always returned.
        Objects.requireNonNull((ItemCallback) adapter.callbacks.itemCallback);
        return null;
    }

    @Override
    public int getNewListSize() {
        return ((List) this.owner.newList).size();
    }

    @Override
    public int getOldListSize() {
        return ((List) this.owner.oldList).size();
    }
}
