/*
 * Holds suspension state for emitAllImpl, with spilled locals in the L$ and Z$ fields and the
 * resume point in label. invokeSuspend re-enters that function with this object.
 */
package unnamed;

import kotlin.coroutines.Continuation;

@DebugMetadata(c = "kotlinx.coroutines.flow.FlowKt__ChannelsKt", f = "Channels.kt", l = {51, 62}, m = "emitAllImpl$FlowKt__ChannelsKt")
public final class EmitAllContinuation extends ContinuationImpl {
	public Object L$0;
    public Object L$1;
    public boolean Z$0;
    public Object result;
    public int label;

	@Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // Setting the sign bit of label marks this as a resumption with this continuation rather
        // than a fresh call.
        this.label |= Integer.MIN_VALUE;
        return FlowKt__ChannelsKt.emitAllImpl$FlowKt__ChannelsKt(null, null, false, this);
    }

	public EmitAllContinuation(final Continuation continuation) {
        super(continuation);
    }
}
