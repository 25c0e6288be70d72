/*
 * Wraps a lock-free linked-list node to mark it as removed.
 */
package unnamed;

import kotlinx.coroutines.internal.LockFreeLinkedListNode;

public final class RemovedEvent {
    public final LockFreeLinkedListNode value;

    public RemovedEvent(LockFreeLinkedListNode entry) {
        this.value = entry;
    }

    @Override
    public String toString() {
        // Prints as Removed[node], using the node's own toString.
        StringBuilder sb = new StringBuilder();
        sb.append("Removed[");
        sb.append(this.value);
        sb.append(']');
        return sb.toString();
    }
}
