/*
 * Extends an element transition so that each successful advance also hands the element to the
 * listener; when the inherited advance returns false, the listener is not called and false is
 * returned.
 */
package unnamed;

public final class CallbackTransition extends ElementTransition {
  public final CallbackSink listener;
  
  public CallbackTransition(Object element, PendingResult pending, CallbackSink listener) {
    super(element, pending);
    this.listener = listener;
  }
  
  // Passes the element to the listener and reports any failure to the pending result's context.
  public void invokeCallback() {
    CallbackSink sink = this.listener;
    Object element = super.element;
    Object pending = super.pending;
    // The pending result must be a PendingResultImpl, or this cast throws before the listener
    // runs.
    ExecutionContext context = ((PendingResultImpl) pending).context;
    CallbackException exception = Callbacks.invokeCatching(sink, element, null);
    if (exception != null) {
      KotlinRuntime.handleException(context, exception);
    }

  }
  
  @Override
  public boolean advance() {
    if (!super.advance()) {
      return false;
    } else {
      this.invokeCallback();
      return true;
    }
  }
}
