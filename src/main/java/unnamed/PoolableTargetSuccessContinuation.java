/*
 * Holds the suspended state of PoolableTargetDelegate.success. The spilled fields keep its locals
 * across a suspension, label records where to resume, and result holds the value delivered when it
 * resumes.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import coil.memory.PoolableTargetDelegate;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

/**
 * DebugMetadata records the source file, suspension points and method name used in coroutine stack
 * traces.
 */
@DebugMetadata(c = "coil.memory.PoolableTargetDelegate", f = "TargetDelegate.kt", l = {228, 251}, m = "success")
public final class PoolableTargetSuccessContinuation extends ContinuationImpl {
    public Object spilledA;
    public Object spilledB;
    public Object spilledC;
    public Object spilledD;
    public final PoolableTargetDelegate this$0;
    public Object result;
    public int label;

    public PoolableTargetSuccessContinuation(PoolableTargetDelegate poolableTarget, Continuation continuation) {
        super(continuation);
        this.this$0 = poolableTarget;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks this call as a resumption, so success reuses this
        // continuation and continues from the stored label.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.success(null, this);
    }
}
