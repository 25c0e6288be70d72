/*
 * Holds the suspended state of an error call on a PoolableTargetDelegate so that call can resume
 * after suspending.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import coil.memory.PoolableTargetDelegate;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
   c = "coil.memory.PoolableTargetDelegate",
   f = "TargetDelegate.kt",
   l = {227, 240},
   m = "error"
)
public final class TargetDelegateErrorContinuation extends ContinuationImpl {
   public Object requestRef;
   public Object delegateRef;
   public Object bitmapRef;
   public int label;
   public Object result;
   public final PoolableTargetDelegate delegate;

   public TargetDelegateErrorContinuation(PoolableTargetDelegate delegate, Continuation completion) {
      super(completion);
      this.delegate = delegate;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // Stores the resumed value, sets the top bit of label, and re-enters error with this
      // continuation, passing null as the first argument.
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.delegate.error(null, this);
   }
}
