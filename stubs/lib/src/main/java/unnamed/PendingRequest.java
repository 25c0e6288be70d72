package unnamed;

import android.os.Bundle;

import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Stands for Play services cloud-messaging's package-private pending request: a numbered request
 * with its data, finished by the response handler of its kind, whose result a task carries.
 */
public abstract class PendingRequest {
    public final int requestId;
    public final int what;
    public final Bundle data;
    public final TaskCompletionSource<Object> completion = new TaskCompletionSource<>();

    public PendingRequest(int requestId, int what, Bundle data) {
        this.requestId = requestId;
        this.what = what;
        this.data = data;
    }

    public final void finish(Object result) {
        completion.setResult(result);
    }

    public abstract void handleResponse(Bundle response);

    public abstract boolean isOneWay();
}
