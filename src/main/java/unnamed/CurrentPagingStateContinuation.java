/*
 * Suspended-call state for PageFetcherSnapshot.currentPagingState: its fields keep values across a
 * suspension, and resuming re-enters that method with this same object.
 */
package unnamed;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import androidx.paging.PageFetcherSnapshot;

import kotlin.coroutines.Continuation;

@DebugMetadata(c = "androidx.paging.PageFetcherSnapshot", f = "PageFetcherSnapshot.kt", l = 608, m = "currentPagingState")
public final class CurrentPagingStateContinuation extends ContinuationImpl {
    public Object fetcher;
    public Object pagingState;
    public Object scope;
    public int label;
    public Object result;
    public final PageFetcherSnapshot this$0;

    public CurrentPagingStateContinuation(PageFetcherSnapshot pageFetcherSnapshot, Continuation continuation) {
        super(continuation);
        this.this$0 = pageFetcherSnapshot;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Keeps the value delivered on resumption for currentPagingState to read.
        this.result = obj;
        // Sets the sign bit of label before handing this object back, so the call continues from
        // the saved label instead of starting over.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.currentPagingState(this);
    }
}
