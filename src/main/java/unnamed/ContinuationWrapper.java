package unnamed;

import kotlin.coroutines.Continuation;

/**
 * Reports its own context to callers but passes every resume unchanged to the delegate.
 */
public final class ContinuationWrapper implements Continuation, Ll {
   public final Continuation delegate;
   public final Al context;

   public ContinuationWrapper(Continuation delegate, Al context) {
      this.delegate = delegate;
      this.context = context;
   }

   @Override
	public Ll getCallerFrame() {
		Continuation continuation = this.delegate;
		return continuation instanceof Ll ? (Ll)continuation : null;
	}

   @Override
	public Al getContext() {
		return this.context;
	}

	@Override
	public void resumeWith(Object obj) {
		this.delegate.resumeWith(obj);
	}
}
