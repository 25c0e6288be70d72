/*
 * Bounded ring buffer whose position state (head, tail, frozen and closed flags) lives in one long
 * that is changed only by compare-and-set. Producers reserve a slot by advancing tail and only
 * then write the element, so consumers can briefly see an empty reserved slot. Calling next()
 * freezes the queue and copies it into a successor of double capacity, putting Placeholders in
 * slots that were reserved but not yet written. A producer that finishes late fills those
 * Placeholders in the successors. Once frozen, removeFirstOrNull returns REMOVE_FROZEN_MARKER so
 * that callers move on to next().
 */
package unnamed;

import kotlinx.coroutines.internal.LockFreeTaskQueueCore;
import kotlinx.coroutines.internal.Symbol;
import java.util.concurrent.atomic.AtomicLongFieldUpdater;
import java.util.concurrent.atomic.AtomicReferenceArray;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

// State bits: 0-29 head index, 30-59 tail index, bit 60 frozen, bit 61 closed.
public final class LockFreeRingQueue {
    public static final Symbol REMOVE_FROZEN_MARKER = new Symbol("REMOVE_FROZEN");
    public static final AtomicReferenceFieldUpdater NEXT_UPDATER = AtomicReferenceFieldUpdater.newUpdater(LockFreeRingQueue.class, Object.class, "_next");
    public static final AtomicLongFieldUpdater STATE_UPDATER = AtomicLongFieldUpdater.newUpdater(LockFreeRingQueue.class, "_state");
    public final int capacity;
    public final boolean singleConsumer;
    public final int mask;

    private volatile Object _next;
    private volatile long _state;

    public AtomicReferenceArray array;

    public LockFreeRingQueue(int initialCapacity, boolean singleConsumer) {
        this.capacity = initialCapacity;
        this.singleConsumer = singleConsumer;
        this.mask = initialCapacity - 1;
        _next = null;
        _state = 0L;

        this.array = new AtomicReferenceArray<>(initialCapacity);

        // Counters are 30 bits wide, so the mask must fit in them.
        if (!(this.mask <= 1073741823)) {
            throw new IllegalStateException("Check failed.".toString());
        }

        // Capacity must be a power of two. For 8, the mask is 7 and 8 & 7 = 0, so it passes. For
        // 6, the mask is 5 and 6 & 5 = 4, so it throws.
        if (!((initialCapacity & this.mask) == 0)) {
            throw new IllegalStateException("Check failed.".toString());
        }
    }

    // Returns 0 when added, 1 when full or frozen, 2 when closed.
    public final int addLast(Object element) {
        while (true) {
            long state = _state;
            // If both the frozen and closed bits are set, closed wins and the result is 2.
            if ((state & 0x3000000000000000L) != 0L) {
                return (state & 0x2000000000000000L) != 0L ? 2 : 1;
            }
            int head = (int) ((state & 0x3fffffffL) >> 0);
            int tail = (int) ((state & 0xfffffffc0000000L) >> 30);
            int mask = this.mask;
            // Full already triggers at capacity minus 2 entries. With capacity 8, head 0 and tail
            // 6 give (6+2) & 7 = 0, which equals head, so a seventh add is refused.
            if ((tail + 2 & mask) == (head & mask)) {
                return 1;
            }
            // With several consumers, the slot can still be non-null because removeFirstOrNull
            // advances head before it clears the slot. Large queues that are at most half full
            // spin and retry; all others report full.
            if (!singleConsumer && array.get(tail & mask) != null) {
                int capacity = this.capacity;
                if (capacity >= 1024 && (tail - head & 0x3fffffff) <= capacity >> 1) {
                    continue;
                }
                return 1;
            }
            int newTail = tail + 1 & 0x3fffffff;
            // The CAS keeps the flag bits and the head and swaps in the new tail. The element is
            // written only after the slot is reserved, which is why readers can see null at a
            // valid index.
            if (STATE_UPDATER.compareAndSet(this, state, 0xf00000003fffffffL & state | (long) newTail << 30)) {
                array.set(tail & mask, element);
                LockFreeRingQueue queue = this;
                // Fill the placeholder left at this index in every frozen successor
                while ((queue._state & 0x1000000000000000L) != 0L) {
                    queue = queue.next();
                    Object value = queue.array.get(queue.mask & tail);
                    if (value instanceof LockFreeTaskQueueCore.Placeholder && ((LockFreeTaskQueueCore.Placeholder) value).index == tail) {
                        queue.array.set(queue.mask & tail, element);
                    } else {
                        queue = null;
                    }
                    if (queue == null) {
                        break;
                    }
                }
                return 0;
            }
        }
    }

    public final boolean close() {
        long state;
        do {
            state = _state;
            // Closing an already closed queue succeeds, but a frozen queue cannot be closed and
            // yields false.
            if ((state & 0x2000000000000000L) != 0L) {
                return true;
            }
            if ((state & 0x1000000000000000L) != 0L) {
                return false;
            }
        } while (!STATE_UPDATER.compareAndSet(this, state, state | 0x2000000000000000L));
        return true;
    }

    public final int size() {
        long state = _state;
        // Masking the difference handles counter wraparound. Head 0x3ffffffe and tail 1 give (1 -
        // 0x3ffffffe) & 0x3fffffff = 3.
        return (int) ((state & 0xfffffffc0000000L) >> 30) - (int) ((state & 0x3fffffffL) >> 0) & 0x3fffffff;
    }

    public final boolean isEmpty() {
        long state = _state;
        return (int) ((state & 0x3fffffffL) >> 0) == (int) ((state & 0xfffffffc0000000L) >> 30);
    }

    // Freezes this queue and returns its successor of double capacity, creating it if needed.
    public final LockFreeRingQueue next() {
        while (true) {
            long state = _state;
            // Setting the frozen bit first makes addLast report full and makes removeFirstOrNull
            // return the marker, so head and tail stay fixed while they are copied below.
            if ((state & 0x1000000000000000L) == 0L) {
                long frozenState = state | 0x1000000000000000L;
                if (!STATE_UPDATER.compareAndSet(this, state, frozenState)) {
                    continue;
                }
                state = frozenState;
            }
            while (true) {
                LockFreeRingQueue next = (LockFreeRingQueue) _next;
                if (next != null) {
                    return next;
                }
                AtomicReferenceFieldUpdater nextUpdater = NEXT_UPDATER;
                // Several threads may each build a copy. Only one CAS on _next succeeds, and the
                // losers loop and return the winner's queue.
                LockFreeRingQueue copy = new LockFreeRingQueue(capacity * 2, singleConsumer);
                int head = (int) ((state & 0x3fffffffL) >> 0);
                int tail = (int) ((state & 0xfffffffc0000000L) >> 30);
                while (true) {
                    int mask = this.mask;
                    int index = head & mask;
                    if (index == (mask & tail)) {
                        break;
                    }
                    Object value = array.get(index);
                    // A null slot inside the live range was reserved by a producer that has not
                    // written yet. The Placeholder records that counter so addLast can fill it
                    // later.
                    if (value == null) {
                        value = new LockFreeTaskQueueCore.Placeholder(head);
                    }
                    // The copy is indexed by the same unmasked counter under its larger mask, so
                    // each entry keeps its logical position.
                    copy.array.set(copy.mask & head, value);
                    head++;
                }
                // Clears the frozen bit but keeps head, tail and the closed bit, so the successor
                // continues from exactly where this queue stopped.
                copy._state = 0xefffffffffffffffL & state;
                nextUpdater.compareAndSet(this, null, copy);
            }
        }
    }

    public final Object removeFirstOrNull() {
        long newHead;
        Object element;
        while (true) {
            long state = _state;
            // A frozen queue no longer hands out elements; the marker tells the caller to continue
            // in next().
            if ((state & 0x1000000000000000L) != 0L) {
                return REMOVE_FROZEN_MARKER;
            }
            int head = (int) ((state & 0x3fffffffL) >> 0);
            int mask = this.mask;
            int index = mask & head;
            if (((int) ((state & 0xfffffffc0000000L) >> 30) & mask) == index) {
                return null;
            }
            element = array.get(index);
            // The slot was reserved but is not filled yet. A single consumer gives up for now,
            // while several consumers spin until the producer writes it.
            if (element == null) {
                if (singleConsumer) {
                    return null;
                }
                continue;
            }
            // A Placeholder carried over by next() means the late producer has not filled this
            // slot yet, so nothing is returned.
            if (element instanceof LockFreeTaskQueueCore.Placeholder) {
                return null;
            }
            AtomicLongFieldUpdater stateUpdater = STATE_UPDATER;
            newHead = (long) (head + 1 & 0x3fffffff) << 0;
            // Head is advanced before the slot is cleared, which is the window that addLast guards
            // against with its non-null check.
            if (stateUpdater.compareAndSet(this, state, state & ~0x3fffffffL | newHead)) {
                array.set(this.mask & head, null);
                return element;
            }
            // With one consumer, only this thread moves head, so a failed CAS comes from a tail
            // advance or a freeze. The element read above is still this consumer's to return.
            if (singleConsumer) {
                break;
            }
        }
        LockFreeRingQueue queue = this;
        while (true) {
            // Follows the frozen chain to the live queue and sets head there, clearing the copied
            // slot so the successor does not hand out the same element again.
            long state = queue._state;
            int head = (int) ((state & 0x3fffffffL) >> 0);
            if ((state & 0x1000000000000000L) != 0L) {
                queue = queue.next();
            } else {
                if (!STATE_UPDATER.compareAndSet(queue, state, state & ~0x3fffffffL | newHead)) {
                    continue;
                }
                queue.array.set(queue.mask & head, null);
                queue = null;
            }
            if (queue == null) {
                return element;
            }
        }
    }
}
