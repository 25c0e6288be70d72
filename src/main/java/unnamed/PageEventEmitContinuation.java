/*
 * Holds the suspended state of a paging page-event collector's emit call; when resumed, it stores
 * the result and calls emit again with itself so emit can continue from its saved label.
 */
package unnamed;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

@DebugMetadata(
        c = "androidx.paging.PageFetcherSnapshot$pageEventFlow$1$2$invokeSuspend$$inlined$collect$1",
        f = "PageFetcherSnapshot.kt",
        l = 136,
        m = "emit"
)
public final class PageEventEmitContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final PageEventCollector owner;

    public PageEventEmitContinuation(PageEventCollector owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Kept so emit can read the resumed value back from this object.
        this.result = result;
        // flags the continuation as resumed before re-entering emit
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit((Object)null, (Continuation)this);
    }
}
