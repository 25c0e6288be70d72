/*
 * Continuation for a suspending receiveCatching call on a channel. When resumed, it stores the
 * incoming result and calls receiveCatching again with itself. It passes the suspension marker
 * through, or wraps the received value in a Defaults.
 */
package unnamed;

import kotlin.coroutines.Continuation;

@CoroutineDebugInfo(c = "kotlinx.coroutines.channels.AbstractChannel", f = "AbstractChannel.kt", l = 633, m = "receiveCatching-JP2dKIU")
public final class ReceiveCatchingContinuation extends ContinuationImpl {
    /**
     * State-machine label. Its sign bit is the mark that this continuation is being resumed,
     * following the usual Kotlin state-machine convention.
     */
    public int label;
    public Object result;
    public final AbstractChannel channel;

    public ReceiveCatchingContinuation(AbstractChannel abstractChannel, Continuation continuation) {
        super(continuation);
        this.channel = abstractChannel;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        this.label |= Integer.MIN_VALUE;
        object = this.channel.receiveCatching(this);
        // If receiveCatching suspends again, the marker is returned unchanged so the caller
        // suspends too.
        if (object == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return object;
        }
        return new Defaults(object);
    }
}
