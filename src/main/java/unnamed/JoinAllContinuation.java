/*
 * Continuation state for the suspending joinAll in the kotlinx coroutines AwaitKt. It holds a
 * label, the latest result and the jobs. invokeSuspend stores the resumed result and sets the sign
 * bit of label before re-entering joinAll with this object.
 */
package unnamed;

import kotlinx.coroutines.AwaitKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

@DebugMetadata(c = "kotlinx.coroutines.AwaitKt", f = "Await.kt", l = 66, m = "joinAll")
public final class JoinAllContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public Object jobs;

    public JoinAllContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object voidObject) {
        this.result = voidObject;
        this.label |= Integer.MIN_VALUE;
        return AwaitKt.joinAll((java.util.Collection) null, this);
    }
}
