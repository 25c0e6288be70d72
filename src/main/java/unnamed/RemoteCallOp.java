/*
 * API call that wraps the result listener in a ListenerCallback tied to resultSource and invokes
 * the remote service with the stored tag. A RemoteException from the binder call is passed to
 * resultSource as a failure instead of propagating.
 */
package unnamed;

import android.os.RemoteException;

import java.util.Objects;

public final class RemoteCallOp extends ApiCall {
    public final String tag;
    public final ResultListener listener;

    public RemoteCallOp(ResultListener listener, String str) {
        super(null, false, 13201);
        this.tag = str;
        this.listener = listener;
    }

    @Override
    public void callService(ApiClient baseImplTaskAPI, Dispatcher2 resultSource) {
        // The cast requires the client to be a ServiceClient; any other ApiClient throws
        // ClassCastException.
        com.google.android.gms.common.internal.a client = (ServiceClient) baseImplTaskAPI;
        ListenerCallback callback = new ListenerCallback(listener, resultSource);
        String tag = this.tag;
        Objects.requireNonNull(client);
        try {
            ((ServiceProxy) (ServiceInterface) client.m()).invoke(callback, tag);
        } catch (RemoteException remoteException) {
            // trySetException does not throw if the source has already been completed.
            resultSource.trySetException(remoteException);
        }
    }
}
