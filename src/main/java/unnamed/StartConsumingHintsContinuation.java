/*
 * Coroutine body, compiled as a two-argument suspend lambda, that runs collector.a_10 once and
 * finishes without suspending. invoke makes a fresh instance bound to the same collector through
 * create, then starts it with Unit.
 */
package unnamed;

import kotlin.coroutines.Continuation;

@DebugMetadata(c = "androidx.paging.PageFetcherSnapshot$startConsumingHints$1$1$2", f = "PageFetcherSnapshot.kt", l = {}, m = "invokeSuspend")
public final class StartConsumingHintsContinuation extends SuspendLambda implements Function2 {

    public final PageFetcherSnapshot collector;

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((StartConsumingHintsContinuation) this.create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    public StartConsumingHintsContinuation(PageFetcherSnapshot collector, Continuation completion) {
        super(2, completion);
        this.collector = collector;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new StartConsumingHintsContinuation(this.collector, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed earlier result is rethrown before the callback runs.
        Results.throwOnFailure(result);
        this.collector.a_10.invoke();
        return Unit.INSTANCE;
    }
}
