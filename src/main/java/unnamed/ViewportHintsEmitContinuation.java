/*
 * A coroutine continuation for ViewportHintsMapCollector's suspending emit. On resumption,
 * invokeSuspend saves the result and sets the top bit of label. It then calls emit again with a
 * null value and this object, so emit can continue from the state saved in this continuation.
 */
package unnamed;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import kotlin.coroutines.Continuation;

@DebugMetadata(c =
  "androidx.paging.PageFetcherSnapshot$collectAsGenerationalViewportHints$lambda-6$$inlined$map$1$2",
f = "PageFetcherSnapshot.kt", l = {137}, m = "emit")
public final class ViewportHintsEmitContinuation
  extends ContinuationImpl {
  public Object result;

  public int label;

  public final ViewportHintsMapCollector this$0;

  public ViewportHintsEmitContinuation(
    ViewportHintsMapCollector collector,
    Continuation completion) {
    super(completion);
    this.this$0 = collector;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    this.label |= Integer.MIN_VALUE;
    return this$0.emit(null, this);
  }
}
