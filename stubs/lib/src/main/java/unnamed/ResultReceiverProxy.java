package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;
import android.support.v4.os.IResultReceiver;

/**
 * Stands for the private binder proxy of AndroidX core's IResultReceiver.Stub (Stub.Proxy): sends
 * results to a receiver of another process through its binder. The proxy itself is the one that
 * IResultReceiver.Stub.asInterface gives for a remote binder.
 */
public final class ResultReceiverProxy implements IResultReceiver {
    private final IBinder remote;
    private final IResultReceiver proxy;

    public ResultReceiverProxy(IBinder remote) {
        this.remote = remote;
        this.proxy = IResultReceiver.Stub.asInterface(remote);
    }

    @Override
    public void send(int resultCode, Bundle resultData) throws RemoteException {
        proxy.send(resultCode, resultData);
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }
}
