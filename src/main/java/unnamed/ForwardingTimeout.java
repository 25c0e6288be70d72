/*
 * Wraps an okio Timeout and passes every deadline and timeout call straight to a delegate, so a
 * subclass can override only the calls it needs to change.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import okio.Timeout;
import java.io.InterruptedIOException;
import java.util.concurrent.TimeUnit;

public class ForwardingTimeout extends Timeout {
   /**
    * Public and non-final, so assigning a new delegate redirects all later calls; this wrapper
    * keeps no timing state of its own.
    */
   public Timeout delegate;

   @Override
   public Timeout clearDeadline() {
      // Chainable setters return the delegate's own result, so a chain continues on the delegate,
      // not on this wrapper.
      return this.delegate.clearDeadline();
   }

   @Override
   public long timeoutNanos() {
      return this.delegate.timeoutNanos();
   }

   @Override
   public Timeout deadlineNanoTime(long deadlineNanoTime) {
      return this.delegate.deadlineNanoTime(deadlineNanoTime);
   }

   @Override
   public boolean hasDeadline() {
      return this.delegate.hasDeadline();
   }

   @Override
   public Timeout clearTimeout() {
      return this.delegate.clearTimeout();
   }

   @Override
   public long deadlineNanoTime() {
      return this.delegate.deadlineNanoTime();
   }

   @Override
   public void throwIfReached() throws java.io.IOException {
      this.delegate.throwIfReached();
   }

   @Override
   public Timeout timeout(long timeout, TimeUnit unit) {
      Intrinsics.checkNotNullParameter(unit, "unit");
      return this.delegate.timeout(timeout, unit);
   }

   public ForwardingTimeout(Timeout delegate) {
      super();
      Intrinsics.checkNotNullParameter(delegate, "delegate");
      this.delegate = delegate;
   }
}
