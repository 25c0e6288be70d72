/*
 * Singleton that turns a Bundle into a completed task result: a bundle holding the
 * "google.messenger" key yields null, and any other bundle, or null, is passed through.
 */
package unnamed;

import android.os.Bundle;

public final class MessengerBundleFilter implements ResultContinuation {
    public static final ResultContinuation instance = new MessengerBundleFilter();

    @Override
    public final CompletionSignal parseResult(Object obj) {
        Bundle bundle = (Bundle) obj;
        int requestCode = Rpc.requestCode;
        return bundle != null && bundle.containsKey("google.messenger") ? TaskResults.forResult(null) : TaskResults.forResult(bundle);
    }
}
