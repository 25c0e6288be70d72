/*
 * Coroutine body that publishes a fetcher state's current append generation id: a run boxes
 * appendGenerationId and offers it to that state's appendChannel, then finishes with the shared
 * void result. create binds the same state to a new continuation, and invoke performs the same
 * offer directly using the state captured at construction.
 */
package unnamed;

import kotlin.coroutines.Continuation;

@DebugMetadata(c = "androidx.paging.PageFetcherSnapshotState$consumeAppendGenerationIdAsFlow$1", f = "PageFetcherSnapshotState.kt", l = {}, m = "invokeSuspend")
public final class AppendGenerationIdEmitter extends SuspendLambdaBase implements Function2 {
    public final FetcherState state;

    public AppendGenerationIdEmitter(FetcherState state, Continuation continuation) {
        super(2, continuation);
        this.state = state;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new AppendGenerationIdEmitter(this.state, continuation);
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        ValueCollector collector = (ValueCollector) value;
        Continuation continuation2 = (Continuation) continuation;
        new AppendGenerationIdEmitter(this.state, continuation2);
        VoidResult result = VoidResult.INSTANCE;
        CoroutineUtils.throwOnFailure(result);
        FetcherState receiverThis = this.state;
        ValueChannel channel = receiverThis.appendChannel;
        // The id is read when the body runs, so each run sends the generation current at that
        // moment, not the one current at construction.
        Integer generationId = Integer.valueOf(receiverThis.appendGenerationId);
        channel.offer(generationId);
        return result;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineUtils.throwOnFailure(result);
        FetcherState receiverThis = this.state;
        ValueChannel channel = receiverThis.appendChannel;
        Integer generationId = Integer.valueOf(receiverThis.appendGenerationId);
        channel.offer(generationId);
        return VoidResult.INSTANCE;
    }
}
