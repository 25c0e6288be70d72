package unnamed;

import kotlin.coroutines.Continuation;

@SuspendDebugMetadata(c = "retrofit2.KotlinExtensions", f = "KotlinExtensions.kt", l = 113, m = "suspendAndThrow")
public final class SuspendAndThrowContinuation extends ContinuationBase {
    public Object saved;
    public int label;
    public Object result;

    public SuspendAndThrowContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label marks this frame as resumed, which the state machine
        // checks to tell a resume from a fresh call.
        this.label |= Integer.MIN_VALUE;
        return KotlinSupport.suspendAndThrow(null, this);
    }
}
