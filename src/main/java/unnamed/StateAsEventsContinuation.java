/*
 * Suspension state for FlattenedPageController.getStateAsEvents: it keeps the value it is resumed
 * with and re-enters that method with itself, carrying flowState, eventsList and label between
 * suspensions.
 */
package unnamed;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

@DebugMetadata(c = "androidx.paging.FlattenedPageController", f = "CachedPageEventFlow.kt", l = 252, m = "getStateAsEvents")
public final class StateAsEventsContinuation extends ContinuationImpl {
    public Object flowState;
    public Object eventsList;
    public Object result;
    public int label;
    public final FlattenedPageController owner;

    public StateAsEventsContinuation(FlattenedPageController owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label while keeping its lower bits, then passes this same object
        // back to getStateAsEvents.
        this.label |= Integer.MIN_VALUE;
        return this.owner.getStateAsEvents(this);
    }
}
