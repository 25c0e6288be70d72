/*
 * Continuation object for a suspended AbstractFlow.collect call. When resumed, it stores the
 * result, sets the sign bit of label to mark the call as a resumption, and re-enters collect with
 * itself. savedState and label carry the state machine's position between suspensions.
 */
package unnamed;

import kotlinx.coroutines.flow.AbstractFlow;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

@DebugMetadata(c = "kotlinx.coroutines.flow.AbstractFlow", f = "Flow.kt", l = {212}, m = "collect")
public final class FlowCollectContinuation extends ContinuationImpl {
    public Object savedState;
    public Object result;
    public int label;
    public final AbstractFlow flow;

    public FlowCollectContinuation(AbstractFlow baseFlow, Continuation continuation) {
        super(continuation);
        this.flow = baseFlow;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.flow.collect(null, this);
    }
}
