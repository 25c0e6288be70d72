/*
 * Holds the suspended state of an initialize call on RemoteMediatorAccessImpl so that call can
 * resume after suspending.
 */
package unnamed;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

@DebugMetadata(
   c = "androidx.paging.RemoteMediatorAccessImpl",
   f = "RemoteMediatorAccessor.kt",
   l = {397},
   m = "initialize"
)
public final class RemoteMediatorInitializeContinuation extends ContinuationImpl {
   public Object ownerRef;
   public Object stateRef;
   public int label;
   public final RemoteMediatorAccessImpl accessor;

   public RemoteMediatorInitializeContinuation(RemoteMediatorAccessImpl accessor, Continuation completion) {
      super(completion);
      this.accessor = accessor;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // Saves the resumed value, sets the top bit of label, and re-enters initialize with this
      // same continuation so it can continue from its saved point.
      this.stateRef = result;
      this.label |= Integer.MIN_VALUE;
      return this.accessor.initialize(this);
   }
}
