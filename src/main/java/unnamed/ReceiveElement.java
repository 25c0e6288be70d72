/*
 * Bridges BaseItemAdapter callbacks to a waiting PendingResult. Values arrive through tryReceive
 * and completeReceive, and a close through onClosed, with results wrapped in Defaults when
 * receiveMode is 1.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public class ReceiveElement extends BaseItemAdapter {
    public final PendingResult channel;
    public final int receiveMode;

    public ReceiveElement(PendingResult channel, int i) {
        this.channel = channel;
        this.receiveMode = i;
    }

    @Override // unnamed.BaseItemAdapter
    public CompletionMarker tryReceive(Object obj, PrepareContext context) {
        PendingResult pendingResult = this.channel;
        Object defaults = this.receiveMode == 1 ? new Defaults(obj) : obj;
        CallbackSink sink = cancellationHandler(obj);
        // A null from tryResumeWith is passed on as null, and any non-null result maps to
        // ResumeTokens.RESUMED. The cast throws unless the channel is a SuspendCoroutine.
        if (((SuspendCoroutine) pendingResult).tryResumeWith(defaults, null, sink) == null) {
            return null;
        }
        return ResumeTokens.RESUMED;
    }

    @Override // unnamed.BaseItemAdapter
    public void completeReceive(Object obj) {
        SuspendCoroutine coroutine = (SuspendCoroutine) this.channel;
        // Ignores its argument and hands the coroutine's own resumeState to completeResume.
        coroutine.completeResume(coroutine.resumeState);
    }

    @Override
    public String toString() {
        return new StringBuilder("ReceiveElement@").append(zO.p(this)).append("[receiveMode=").append(this.receiveMode).append(']').toString();
    }

    @Override // unnamed.BaseItemAdapter
    public void onClosed(ClosedSignal closed) {
        // Mode 1 resumes normally with a Defaults built from the close cause; other modes resume
        // with zO.j applied to the receive error.
        if (this.receiveMode == 1) {
            Continuation continuation = this.channel;
            Object result = Defaults.FACTORY.fromCause(closed.cause);
            continuation.resumeWith(new Defaults(result));
        } else {
            this.channel.resumeWith(zO.j(closed.getReceiveError()));
        }
    }
}
