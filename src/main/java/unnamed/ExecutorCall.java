/*
 * Wraps a Call: timeout, cancel and isCanceled go straight to the wrapped call. enqueue hands the
 * wrapped call an ExecutorCallback built from this wrapper and the caller's listener, which gives
 * that callback access to callbackExecutor.
 */
package unnamed;

import java.util.concurrent.Executor;

/** Delegates to another {@code Call}, together with a callback executor. */
public final class ExecutorCall implements Call {
  public final Executor callbackExecutor;
  public final Call delegate;

  public ExecutorCall(Executor callbackExecutor, Call delegate) {
    this.callbackExecutor = callbackExecutor;
    this.delegate = delegate;
  }

  @Override
  public CallTimeout timeout() {
    return this.delegate.timeout();
  }

  @Override
  public Call cloneCall() {
    // The wrapped call is cloned but the executor is kept. clone() below builds its copy the same
    // way.
    return new ExecutorCall(callbackExecutor, delegate.cloneCall());
  }

  @Override
  public void enqueue(CompletionListener completionListener) {
    delegate.enqueue(new ExecutorCallback(this, completionListener));
  }

  @Override
  public void cancel() {
    delegate.cancel();
  }

  @Override
  public Object clone() {
    return new ExecutorCall(callbackExecutor, delegate.cloneCall());
  }

  @Override
  public boolean isCanceled() {
    return delegate.isCanceled();
  }
}
