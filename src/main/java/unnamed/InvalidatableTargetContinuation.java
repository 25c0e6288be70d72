/*
 * Coroutine frame for InvalidatableTargetDelegate.success that holds two spilled locals, the
 * latest result and a state label between suspensions.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import coil.memory.InvalidatableTargetDelegate;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "coil.memory.InvalidatableTargetDelegate", f = "TargetDelegate.kt", l = 228, m = "success")
public final class InvalidatableTargetContinuation extends ContinuationImpl {
    public final InvalidatableTargetDelegate delegate;
    public Object firstSpill;
    public Object secondSpill;
    public Object result;
    public int resultLabel;

    public InvalidatableTargetContinuation(InvalidatableTargetDelegate invalidatableTargetDelegate, Continuation continuation) {
        super(continuation);
        this.delegate = invalidatableTargetDelegate;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks this call as a resumption, and success is re-entered with
        // null and this frame instead of fresh arguments.
        this.resultLabel |= Integer.MIN_VALUE;
        return this.delegate.success(null, this);
    }
}
