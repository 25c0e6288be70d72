/*
 * Node of a circular doubly linked list that carries a value and an optional items list from which
 * removeLast pops elements.
 */
package unnamed;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class LinkedNode {
    public List items;

    public final Object value;
    public LinkedNode prev;
    public LinkedNode next;

    public LinkedNode(Object value) {
        this.value = value;
        // A new node links to itself in both directions, forming a one-element ring.
        this.prev = this;
        this.next = this;
    }

    public final Object removeLast() {
        List<?> list = this.items;
        Object removed;
        if (list != null) {
            Intrinsics.checkNotNullParameter(list, "$this$removeLastOrNull");
            // A null or empty items list yields null; otherwise the last element is removed and
            // returned.
            removed = list.isEmpty() ? null : list.remove(CollectionsKt.getLastIndex(list));
        } else {
            removed = null;
        }

        return removed;
    }

    public final void setNext(LinkedNode next) {
        Intrinsics.checkNotNullParameter(next, "<set-?>");
        this.next = next;
    }

    public final void setPrev(LinkedNode prev) {
        Intrinsics.checkNotNullParameter(prev, "<set-?>");
        this.prev = prev;
    }
}
