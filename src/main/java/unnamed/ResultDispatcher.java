/*
 * Passes a result's value to the delegate dispatcher when the result is unregistered, registered
 * or errored, and returns whether it did; onError always returns false.
 */
package unnamed;

public class ResultDispatcher implements ResultListener {

    public final Dispatcher2 delegate;

    public ResultDispatcher(Dispatcher2 dispatcher2) {
        delegate = dispatcher2;
    }

    @Override
    public boolean onResult(Result result) {

        boolean success = result.status == Status2.UNREGISTERED;
        success = success || result.isRegistered();
        success = success || result.isErrored();

        if (success) {
            delegate.dispatch(result.value);
        }
        return success;
    }

    @Override
    public boolean onError(Exception exception) {
        return false;
    }
}
