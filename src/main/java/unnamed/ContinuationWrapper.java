/*
 * Continuation that forwards every resumeWith to a wrapped continuation but reports its own
 * context in place of the delegate's. It exposes the delegate as its caller frame only when the
 * delegate also implements Ll.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.Continuation;

public final class ContinuationWrapper implements Continuation, Ll {
   public final Continuation delegate;
   public final CoroutineContext context;

   public ContinuationWrapper(Continuation delegate, CoroutineContext context) {
      this.delegate = delegate;
      this.context = context;
   }

   @Override
	public Ll getCallerFrame() {
		Continuation continuation = this.delegate;
		return continuation instanceof Ll ? (Ll)continuation : null;
	}

   @Override
	public CoroutineContext getContext() {
		return this.context;
	}

	@Override
	public void resumeWith(Object obj) {
		this.delegate.resumeWith(obj);
	}
}
