/*
 * Continuation state object for Retrofit's suspending suspendAndThrow helper. When resumed,
 * invokeSuspend stores the result and sets the top bit of label. It then calls suspendAndThrow
 * again with this object, which lets that function see it is resuming and not starting a new call.
 */
package unnamed;

import retrofit2.KotlinExtensions;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

@DebugMetadata(c = "retrofit2.KotlinExtensions", f = "KotlinExtensions.kt", l = 113, m = "suspendAndThrow")
public final class SuspendAndThrowContinuation extends ContinuationImpl {
    public Object saved;
    public int label;
    public Object result;

    public SuspendAndThrowContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return KotlinExtensions.suspendAndThrow(null, this);
    }
}
