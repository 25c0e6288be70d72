/*
 * Coroutine context key identified by a ThreadLocal. Two keys are equal exactly when their
 * ThreadLocals are equal, so each ThreadLocal maps to a single key slot in a context. hashCode and
 * toString delegate to the ThreadLocal. equals uses Intrinsics.areEqual, which tolerates null, but
 * hashCode dereferences the ThreadLocal, so it must be non-null.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.CoroutineContext;

public final class ThreadLocalKey implements CoroutineContext.Key {
   public final ThreadLocal threadLocal;

   public ThreadLocalKey(ThreadLocal threadLocal) {
      this.threadLocal = threadLocal;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ThreadLocalKey)) {
         return false;
      } else {
         ThreadLocalKey key = (ThreadLocalKey)other;
         if (!Intrinsics.areEqual(this.threadLocal, key.threadLocal)) {
            return false;
         } else {
            return true;
         }
      }
   }

   @Override
	public int hashCode() {
      return this.threadLocal.hashCode();
   }

   @Override
	public String toString() {
      StringBuilder builder = new StringBuilder("ThreadLocalKey(threadLocal=");
      builder.append(this.threadLocal);
      builder.append(')');
      return builder.toString();
   }
}
