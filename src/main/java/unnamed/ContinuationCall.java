/*
 * Awaits a call as a suspending result. The call goes through the service converter, and a
 * cancellable wait is built from the caller's continuation. Cancelling that wait cancels the call,
 * and the dispatch callback resumes it.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class ContinuationCall extends yH {
    public final TypeConverter service;

    public ContinuationCall(RequestSpec requestFactory, MetadataSource factory, Transformer converterFactory, TypeConverter service) {
        super(requestFactory, factory, converterFactory);
        this.service = service;
    }

    @Override
    public Object call(Xe call, Object[] args) {
        call = (Xe) service.convert(call);

        // By suspend-function convention the continuation is the last argument; this line sits
        // outside the try, so an empty array throws here.
        Continuation continuation = (Continuation) args[args.length - 1];
        try {
            CancellableWait wait = new CancellableWait(jP.interceptContinuation(continuation), 1);
            wait.onCancellation(new CancelCallHandler(call, 1));
            call.dispatch(new ResumeCallback(wait, 1));
            return wait.awaitResult();
        } catch (Exception e) {
            return jP.suspendAndRethrow(e, continuation);
        }
    }
}
