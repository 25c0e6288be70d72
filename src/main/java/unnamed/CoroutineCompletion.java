package unnamed;

import kotlin.coroutines.Continuation;

/**
 * Coroutine completion holder that resumes a stored continuation with the recovered final state. k
 * resumes through the cancellable dispatched path on jP.q of the continuation, while W calls
 * resumeWith on it directly. In both cases the state first passes through
 * CoroutineLauncher.recoverResult.
 */
public class CoroutineCompletion extends A implements Ll {

	public final Continuation completion;

	public CoroutineCompletion(Al parentContext, Continuation uCont) {
		// Passes the parent context and two true flags to A's constructor.
		super(parentContext, true, true);
		this.completion = uCont;
	}

	@Override
	public final Ll getCallerFrame() {
		Continuation completion = this.completion;
		// Returns null unless the completion continuation is itself an Ll.
		return completion instanceof Ll ? (Ll)completion : null;
	}

   @Override
   public final boolean H() {
      return true;
   }

	@Override
	public void k(Object state) {
		DispatchedKt.resumeCancellableWith$default(jP.q(this.completion), CoroutineLauncher.recoverResult(state, this.completion), null, 2);
	}

	@Override
	public void W(Object state) {
		this.completion.resumeWith(CoroutineLauncher.recoverResult(state, this.completion));
	}
}
