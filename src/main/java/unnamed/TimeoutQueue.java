/*
 * Keeps pending timeouts in one linked list. The list starts at the sentinel head H8.pool and is
 * sorted soonest first, with every change made under the H8 class monitor. enter sets a node's
 * deadline, and on first use it creates the head and starts a TimeoutWatchdog. It then inserts the
 * node and wakes the waiter if the node became first. takeExpired needs its caller to hold that
 * monitor, because Object.wait requires it.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class TimeoutQueue {
   public TimeoutQueue(int constructorMarker) {
   }

   // Returns the first node once it has expired, the head itself once the queue has stayed empty
   // for the idle timeout, or null after a wait.
   public final H8 takeExpired() throws InterruptedException {
      H8 head = H8.pool;
      Intrinsics.checkNotNull(head);
      H8 first = head.next;
      H8 node = null;
      if (first == null) {
         long startNanos = System.nanoTime();
         H8.class.wait(H8.DEFAULT_TIMEOUT_MILLIS);
         H8 current = H8.pool;
         Intrinsics.checkNotNull(current);
         return current.next == null && System.nanoTime() - startNanos >= H8.IDLE_TIMEOUT_NANOS?H8.pool:node;
      } else {
         long waitNanos = first.timeoutAt - System.nanoTime();
         if(waitNanos > 0L) {
            // Splits the wait for wait(millis, nanos): 2,500,000 ns becomes 2 ms plus 500,000 ns.
            long waitMillis = waitNanos / 1000000L;
            long nanosPerMilli = 1000000L;
            H8.class.wait(waitMillis, (int) (waitNanos - nanosPerMilli * waitMillis));
            // Null makes the caller look again, since enter may have put an earlier node first
            // during the wait.
            return null;
         } else {
            H8 current = H8.pool;
            Intrinsics.checkNotNull(current);
            current.next = first.next;
            first.next = null;
            return first;
         }
      }
   }


   public boolean remove(H8 timeout) {
      synchronized(H8.class) {
         if (!timeout.inQueue) {
            return false;
         } else {
            timeout.inQueue = false;
            H8 prev = H8.pool;

            H8 next;
            while(true) {
               // This returns true only when the node is marked queued but missing from the list;
               // finding and unlinking it returns false.
               if(prev == null) {
                  return true;
               }

               next = prev.next;
               if(next == timeout) {
                  break;
               }

               prev = next;
            }

            prev.next = timeout.next;
            timeout.next = null;
            return false;
         }
      }
   }



   public void enter(H8 timeout, long timeoutNanos, boolean hasDeadline) {
      synchronized(H8.class) {
         if(timeout.inQueue) {
            throw new IllegalStateException("Unbalanced enter/exit".toString());
         } else {
            timeout.inQueue = true;
            if(H8.pool == null) {
               H8.pool = new H8();
                new TimeoutWatchdog().start();
            }

            long nowNanos = System.nanoTime();
            if(timeoutNanos != 0L && hasDeadline) {
               // Uses the sooner of the two: a 5 s timeout with the deadline 3 s away gives now
               // plus 3 s.
               timeout.timeoutAt = nowNanos + Math.min(timeoutNanos, timeout.defaultTimeoutAt() - nowNanos);
            } else if(timeoutNanos != 0L) {
               timeout.timeoutAt = nowNanos + timeoutNanos;
            } else {
               if(!hasDeadline) {
                  throw new AssertionError();
               }

               timeout.timeoutAt = timeout.defaultTimeoutAt();
            }

            // Times are compared as differences from now, the only way System.nanoTime values are
            // meaningful.
            long remainingNanos = timeout.timeoutAt - nowNanos;
            H8 prev = H8.pool;

            Intrinsics.checkNotNull(prev);
            while(true) {
               H8 next = prev.next;
               // Using >= places a new node after existing ones with the same remaining time.
               if(next != null && remainingNanos >= next.timeoutAt - nowNanos) {
                  prev = next;
                  continue;
               }

               timeout.next = next;
               prev.next = timeout;
               // Only a new first node can shorten the waiter's current sleep.
               if(prev == H8.pool) {
                  H8.class.notify();
               }

               return;
            }
         }
      }
   }



}
