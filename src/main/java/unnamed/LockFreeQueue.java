/*
 * Lock-free queue over a chain of LockFreeTaskQueueCore segments, the first with capacity 8, with
 * _cur pointing at the active one. Each operation works on the current segment. When that segment
 * reports it is frozen, the operation moves _cur to its successor by compare-and-set and retries.
 */
package unnamed;

import kotlinx.coroutines.internal.LockFreeTaskQueueCore;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public class LockFreeQueue {
   private volatile Object _cur;
   public static final AtomicReferenceFieldUpdater updater = AtomicReferenceFieldUpdater.newUpdater(LockFreeQueue.class, Object.class, "_cur");

   public LockFreeQueue(boolean singleConsumer) {
      this._cur = new LockFreeTaskQueueCore(8, singleConsumer);
   }

   public final boolean addLast(Object element) {
      while(true) {
         LockFreeTaskQueueCore current = (LockFreeTaskQueueCore)this._cur;
         int status = current.addLast(element);
         if (status == 0) {
            return true;
         }

         // Status 1 means the segment is frozen and the loop moves on to its successor; status 2
         // means the queue is closed and the element is refused.
         if (status != 1) {
            if (status == 2) {
               return false;
            }
         } else {
            // A failed compare-and-set means another thread already advanced _cur, and the loop
            // simply rereads it.
            updater.compareAndSet(this, current, current.next());
         }
      }
   }

   public final void close() {
      while(true) {
         LockFreeTaskQueueCore current = (LockFreeTaskQueueCore)this._cur;
         if (current.close()) {
            return;
         }

         updater.compareAndSet(this, current, current.next());
      }
   }

   public final int size() {
      return ((LockFreeTaskQueueCore)this._cur).getSize();
   }

   public final Object removeFirstOrNull() {
      while(true) {
         LockFreeTaskQueueCore current = (LockFreeTaskQueueCore)this._cur;
         Object element = current.removeFirstOrNull();
         if (element != LockFreeTaskQueueCore.REMOVE_FROZEN) {
            return element;
         }

         updater.compareAndSet(this, current, current.next());
      }
   }
}
