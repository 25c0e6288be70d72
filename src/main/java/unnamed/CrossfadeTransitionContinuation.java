/*
 * Carries one suspended call of CrossfadeTransition.transition between resumptions: the public
 * fields keep its saved locals, resume label and latest result, and invokeSuspend re-enters
 * transition with this object.
 */
package unnamed;
import coil.transition.CrossfadeTransition;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import kotlin.coroutines.Continuation;

@DebugMetadata(
   c = "coil.transition.CrossfadeTransition",
   f = "CrossfadeTransition.kt",
   l = 100,
   m = "transition"
)
public final class CrossfadeTransitionContinuation extends ContinuationImpl {

   // Locals saved across suspension points
   public Object spilledFirst;
   public Object spilledSecond;
   public Object spilledThird;
   public int label;
   public Object spilledFourth;
   public Object result;
   public final CrossfadeTransition owner;

   public CrossfadeTransitionContinuation(CrossfadeTransition owner, Continuation continuation) {
      super(continuation);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Setting the sign bit of label lets transition tell a resumption of this continuation apart
      // from a fresh call.
      this.label |= Integer.MIN_VALUE;
      return this.owner.transition(null, null, this);
   }
}
