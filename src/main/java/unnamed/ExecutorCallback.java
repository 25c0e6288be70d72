/*
 * Hands a call's outcome to an executor. onSuccess and onFailure each wrap this callback, the
 * delegate and the response or error in a delivery task, then run it on the callbackExecutor of
 * the held ExecutorCall. The incoming Call itself is not passed on.
 */
package unnamed;

import java.util.concurrent.Executor;

public class ExecutorCallback implements Callback {

    public final ExecutorCall executorCall;
    public final Callback delegate;

    public ExecutorCallback(ExecutorCall executorCall, Callback delegate) {
        this.executorCall = executorCall;
        this.delegate = delegate;
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        Executor callbackExecutor = this.executorCall.callbackExecutor;
        Callback delegate = this.delegate;
        callbackExecutor.execute(new FailureDelivery(this, delegate, t));
    }

    @Override
    public void onSuccess(Call call, ApiResponse response) {
        Executor callbackExecutor = this.executorCall.callbackExecutor;
        Callback delegate = this.delegate;
        callbackExecutor.execute(new ResponseDelivery(this, delegate, response));
    }
}
