/*
 * Treats a CancelledException as already handled and reports true; every other exception is passed
 * to handleCancellation, whose answer is returned.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class CancellableScopeContinuation extends CoroutineCompletion {
   public CancellableScopeContinuation(ParentJob parent, Continuation continuation) {
      super(parent, continuation);
   }

   @Override
   public boolean handleException(Throwable exception) {
      if (exception instanceof CancelledException) {
         return true;
      }
      return this.handleCancellation(exception);
   }
}
