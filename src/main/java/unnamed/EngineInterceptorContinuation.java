/*
 * Coroutine continuation used by EngineInterceptor.intercept to resume after suspending.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import coil.intercept.EngineInterceptor;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c="coil.intercept.EngineInterceptor",f="EngineInterceptor.kt",l={103},m="intercept")
public final class EngineInterceptorContinuation extends ContinuationImpl {
   public Object firstSaved;
   public Object secondSaved;
   public Object result;
   public int labelBits;

   public final EngineInterceptor interceptor;

   public EngineInterceptorContinuation(EngineInterceptor interceptor, Continuation continuation) {
      super(continuation);
      this.interceptor = interceptor;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.labelBits |= Integer.MIN_VALUE;
      return this.interceptor.intercept(null, this);
   }
}
