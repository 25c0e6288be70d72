/*
 * Holds the suspended state of a coroutine and, when resumed, re-enters qH.d, passing itself as
 * the continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;

@Un(
        c = "coil.fetch.HttpFetcher",
        f = "HttpFetcher.kt",
        l = {125},
        m = "fetch$suspendImpl"
)
public final class HttpFetcherFetchContinuation extends Fk {
    public Object L$0;
    public Object L$1;
    public Object L$2;
    public Object result;
    public int labelState;

    public final qH fetcher;
    public HttpFetcherFetchContinuation(qH fetcher, Continuation continuation) {
        super(continuation);
        this.fetcher = fetcher;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // ORing in the sign bit keeps the lower bits of labelState, so 1 becomes 0x80000001.
        this.labelState |= Integer.MIN_VALUE;
        Object outcome = qH.d(this.fetcher, null, null, this);
        return outcome;
    }
}
