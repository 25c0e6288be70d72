package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Stands for Play services' R8-merged binder proxy base (the obfuscated proxy base of each
 * library package, merged with a kind): it holds the remote binder and the interface descriptor,
 * and sends parcels that start with that descriptor.
 */
public class BaseBinderProxy implements IInterface {
    public final IBinder remote;
    public final String descriptor;
    public final int kind;

    public BaseBinderProxy(IBinder remote, String descriptor, int kind) {
        this.remote = remote;
        this.descriptor = descriptor;
        this.kind = kind;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }

    public final Parcel obtainData() {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(descriptor);
        return data;
    }

    public final Parcel obtainParcel() {
        return obtainData();
    }

    /**
     * A blocking call: the reply is returned once its exception header has been read; data is
     * recycled either way.
     */
    public final Parcel transactWithReply(int code, Parcel data) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            remote.transact(code, data, reply, 0);
            reply.readException();
            return reply;
        } catch (RemoteException | RuntimeException e) {
            reply.recycle();
            throw e;
        } finally {
            data.recycle();
        }
    }

    public final Parcel transact(int code, Parcel data) throws RemoteException {
        return transactWithReply(code, data);
    }

    /**
     * A blocking call whose reply only carries the exception header.
     */
    public final void transactOneway(int code, Parcel data) throws RemoteException {
        transactWithReply(code, data).recycle();
    }

    /**
     * A one-way call: returns without waiting for the remote side.
     */
    public final void sendTransaction(int code, Parcel data) throws RemoteException {
        try {
            remote.transact(code, data, null, IBinder.FLAG_ONEWAY);
        } finally {
            data.recycle();
        }
    }
}
