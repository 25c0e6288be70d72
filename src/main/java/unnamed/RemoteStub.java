/*
 * Binder base class that registers itself under a descriptor and sends incoming transactions on to
 * onTransactUnhandled, which subclasses override; the default there returns false.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class RemoteStub extends Binder implements IInterface {
    public RemoteStub(String descriptor) {
        attachInterface(this, descriptor);
    }

    public boolean onTransactUnhandled(int code, Parcel data, Parcel reply, int flags) {
        return false;
    }

    @Override // android.os.Binder
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags)
            throws RemoteException {
        // Codes above 16777215 first try Binder's own handling. Lower codes must carry this
        // interface's token, and enforceInterface throws SecurityException when the token does not
        // match.
        if (code > 16777215) {
            if (super.onTransact(code, data, reply, flags)) {
                return true;
            }
        } else {
            data.enforceInterface(getInterfaceDescriptor());
        }
        return onTransactUnhandled(code, data, reply, flags);
    }

    @Override // android.os.IInterface
    public final IBinder asBinder() {
        // The stub is its own binder, so local callers receive this object.
        return this;
    }
}
