package unnamed;

import android.os.IBinder;
import android.os.RemoteException;

import androidx.room.IMultiInstanceInvalidationCallback;

/**
 * Stands for the private binder proxy of Room's IMultiInstanceInvalidationCallback.Stub (Stub.Proxy):
 * sends table invalidations to a callback of another process. The proxy itself is the one that
 * IMultiInstanceInvalidationCallback.Stub.asInterface gives for a remote binder.
 */
public final class InvalidationCallbackProxy implements IMultiInstanceInvalidationCallback {
    private final IBinder remote;
    private final IMultiInstanceInvalidationCallback proxy;

    public InvalidationCallbackProxy(IBinder remote) {
        this.remote = remote;
        this.proxy = IMultiInstanceInvalidationCallback.Stub.asInterface(remote);
    }

    @Override
    public void onInvalidation(String[] tables) throws RemoteException {
        proxy.onInvalidation(tables);
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }
}
