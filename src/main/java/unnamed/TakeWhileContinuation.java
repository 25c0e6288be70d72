/*
 * Continuation for a suspended collect call on a take-while flow. It holds the resume result and
 * the label, and re-enters collect when resumed.
 */
package unnamed;

import kotlinx.coroutines.flow.Flow;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

@DebugMetadata(c = "kotlinx.coroutines.flow.FlowKt__LimitKt$takeWhile$$inlined$unsafeFlow$1", f = "Limit.kt", l = { 124 }, m = "collect")
public final class TakeWhileContinuation extends ContinuationImpl
{
    public Object result;
    public Object value;
    public int label;
    public final Flow flow;

    public TakeWhileContinuation(final Flow flow, final Continuation continuation) {
        super(continuation);
        this.flow = flow;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // The sign bit is set on label before re-entering collect, which keeps this flag apart
        // from the label count held in the lower bits.
        this.label |= Integer.MIN_VALUE;
        return this.flow.collect(null, this);
    }
}
