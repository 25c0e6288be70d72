/*
 * Waiter that resumes a suspended continuation with true when an element arrives, or through
 * onBindItem when the channel closes. tryReceive only claims the resume; completeReceive then
 * stores the token in channel.value and dispatches the continuation in its own mode, so the two
 * must run in that order.
 */
package unnamed;

public class ReceiveHasNext extends BufferedChannelAdapter {
    public final q channel;
    public final sf continuation;

    public ReceiveHasNext(q channel, sf continuation) {
        this.channel = channel;
        this.continuation = continuation;
    }

    @Override
    public Token tryReceive(Object idempotent, NodePreparation preparation) {
        sf continuation = this.continuation;
        Boolean hasNext = Boolean.TRUE;
        CoroutinePendingResult onCancellation = createEmptyItem(idempotent);
        // A null from tryResume means the resume was refused; null is then returned instead of the
        // token.
        if (((ResumableTask) continuation).tryResume(hasNext, null, onCancellation) == null) {
            return null;
        }
        return uf.a;
    }

    @Override
    public void completeReceive(Object token) {
        channel.value = token;
        ResumableTask task = (ResumableTask) this.continuation;
        task.dispatch(task.mode);
    }

    @Override
    public String toString() {
        return "ReceiveHasNext@" + zO.p(this);
    }

    @Override
    public CoroutinePendingResult createEmptyItem(Object element) {
        // With no undelivered-element handler on the owner, no cancellation callback is made;
        // otherwise the handler is paired with the element and the continuation's context.
        CoroutinePendingResult handler = channel.owner.undeliveredHandler;
        CoroutinePendingResult result;
        if (handler == null) {
            result = null;
        } else {
            ExecutionContext context = ((ResumableTask) this.continuation).context;
            result = new CoroutinePendingResultImpl(handler, element, context);
        }
        return result;
    }

    // Resumes the waiting call with false when closed normally, or with the close failure.
    @Override
    public void onBindItem(Ih closed) {
        Token receive;
        if (closed.value == null) {
            receive = ((ResumableTask) this.continuation).tryResume(Boolean.FALSE, null, null);
        } else {
            Throwable cause = closed.getException();
            receive = ((ResumableTask) this.continuation).tryResume(new FailedResult(cause, false, 2), null, null);
        }
        // The closed marker replaces channel.value only after a successful resume, mirroring
        // completeReceive.
        if (receive != null) {
            channel.value = closed;
            ResumableTask task = (ResumableTask) this.continuation;
            task.dispatch(task.mode);
        }
    }
}
