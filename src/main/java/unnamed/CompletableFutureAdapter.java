/*
 * Adapts a Retrofit call into a CompletableFuture. convert creates a CallFuture for the call,
 * hands a FutureCallback wrapping that future to the call's T, and returns the future immediately.
 * The future is completed later, only from the callback.
 */
package unnamed;

import java.lang.reflect.Type;
import java.util.concurrent.CompletableFuture;

import org.codehaus.mojo.animal_sniffer.IgnoreJRERequirement;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Adapts a call into a {@link CompletableFuture} that is completed from the call's callback.
 */
@IgnoreJRERequirement
public final class CompletableFutureAdapter implements TypeConverter {
    /**
     * Returned by getValueType.
     */
    public final Type responseType;

    public CompletableFutureAdapter(Type responseType) {
		this.responseType = responseType;
	}

    @Override
    public final Type getValueType() {
        return this.responseType;
    }

    @Override
    public final Object convert(Call call) {
        CallFuture callFuture = new CallFuture(call);
        // The same CallFuture is both returned and captured by the callback, so completing it in
        // the callback completes what the caller holds.
        call.T(new CompletableFutureAdapter.FutureCallback(callFuture));
        return callFuture;
    }

    /**
     * A transport failure completes the future exceptionally with the thrown error. A response
     * that is not successful completes it exceptionally with an nH built from that response.
     */
    @IgnoreJRERequirement
    public class FutureCallback implements CompletionListener {
        public final CompletableFuture future;

        public FutureCallback(CompletableFuture completableFuture) {
			this.future = completableFuture;
		}

		@Override
		public final void onFailure(Call call, Throwable th) {
            this.future.completeExceptionally(th);
        }

        @Override
        public final void onSuccess(Call call, Response apiResponse) {
            // Only a successful response completes normally, with its body as the value. The body
            // may be null.
            if (apiResponse.isSuccessful()) {
                this.future.complete(apiResponse.body());
            } else {
                this.future.completeExceptionally(new nH(apiResponse));
            }
        }
    }

}
