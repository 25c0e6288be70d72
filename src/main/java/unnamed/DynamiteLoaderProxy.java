/*
 * Client-side proxy that sends calls across a Binder to the remote interface named by the
 * descriptor given to the base class. Each method writes its arguments in a fixed order into a
 * parcel from obtainRequest and sends it with a numeric transaction code through transactForReply.
 * It then reads one strong binder from the reply, wraps it as a WrappedObject and recycles the
 * reply.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class DynamiteLoaderProxy extends RemoteProxyBase {
    public DynamiteLoaderProxy(IBinder binder) {
        super(binder, "com.google.android.gms.dynamite.IDynamiteLoader", 1);
    }

    public final WrappedObject createModuleContext(WrappedObject context, String moduleId, int version) throws RemoteException {
        Parcel request = this.obtainRequest();
        ParcelWriter.writeInterface(request, context);
        request.writeString(moduleId);
        request.writeInt(version);
        // The argument order above must match what the remote side reads for code 2, and the reply
        // is recycled only after the binder has been read from it.
        Parcel reply = this.transactForReply(2, request);
        WrappedObject result = WrappedObjectStub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return result;
    }

    public final WrappedObject getModuleVersion(WrappedObject context, String moduleId, int version) throws RemoteException {
        Parcel request = this.obtainRequest();
        ParcelWriter.writeInterface(request, context);
        request.writeString(moduleId);
        request.writeInt(version);
        Parcel reply = this.transactForReply(4, request);
        WrappedObject result = WrappedObjectStub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return result;
    }

    public final WrappedObject createModuleContextWithFlag(WrappedObject context, String moduleId, boolean flag, long value) throws RemoteException {
        Parcel request = this.obtainRequest();
        ParcelWriter.writeInterface(request, context);
        request.writeString(moduleId);
        // The boolean travels as an int, 1 for true and 0 for false, and the long follows it.
        request.writeInt(flag ? 1 : 0);
        request.writeLong(value);
        Parcel reply = this.transactForReply(7, request);
        WrappedObject result = WrappedObjectStub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return result;
    }

    public final WrappedObject getModuleVersionWithContext(WrappedObject context, String moduleId, int version, WrappedObject extra) throws RemoteException {
        Parcel request = this.obtainRequest();
        ParcelWriter.writeInterface(request, context);
        request.writeString(moduleId);
        request.writeInt(version);
        // The second interface is written after the int, so it is the last field of the code 8
        // request.
        ParcelWriter.writeInterface(request, extra);
        Parcel reply = this.transactForReply(8, request);
        WrappedObject result = WrappedObjectStub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return result;
    }
}
