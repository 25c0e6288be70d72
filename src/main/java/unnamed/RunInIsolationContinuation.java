/*
 * Continuation for a suspended call to SingleRunner.runInIsolation. When resumed, it stores the
 * result and calls runInIsolation again with itself, so the suspended call picks up where it left
 * off.
 */
package unnamed;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import androidx.paging.SingleRunner;

import kotlin.coroutines.Continuation;

@DebugMetadata(c = "androidx.paging.SingleRunner", f = "SingleRunner.kt", l = {49}, m = "runInIsolation")
public final class RunInIsolationContinuation extends ContinuationImpl {
    public Object L$1;
    public int label;
    public Object result;
    public final SingleRunner this$0;

    public RunInIsolationContinuation(SingleRunner singleRunner, Continuation continuation) {
        super(continuation);
        this.this$0 = singleRunner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label marks this as a resumption, so runInIsolation reuses this
        // object rather than starting a fresh call.
        this.label |= Integer.MIN_VALUE;
        // The arguments 0 and null are not the originals; what is needed to continue travels in
        // this continuation.
        return this.this$0.runInIsolation(0, null, this);
    }
}
