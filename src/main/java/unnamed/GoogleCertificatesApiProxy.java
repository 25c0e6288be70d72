/*
 * Client-side binder proxy for the IGoogleCertificatesApi interface. Each call gets a request
 * Parcel, sends it through BaseBinderProxy with a fixed transaction code (6 or 7), reads the
 * answer from the reply and recycles the reply before returning.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class GoogleCertificatesApiProxy extends BaseBinderProxy implements CertificatesApi {
    public GoogleCertificatesApiProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.common.internal.IGoogleCertificatesApi", 1);
    }

    public final com.google.android.gms.common.c getCertificateStatus(ContextParcelable contextParcelable) throws RemoteException {
        Parcel data = obtainParcel();
        int i = ParcelHelper.MARKER;
        // A 1 is written ahead of the parcelable, in line with AIDL's flag for a non-null
        // parcelable argument.
        data.writeInt(1);
        contextParcelable.writeToParcel(data, 0);
        Parcel reply = transact(6, data);
        com.google.android.gms.common.c status = (com.google.android.gms.common.c) ParcelHelper.readParcelable(reply,
                com.google.android.gms.common.c.CREATOR);
        reply.recycle();
        return status;
    }

    public final boolean isTrusted() throws RemoteException {
        Parcel reply = transact(7, obtainParcel());
        int i = ParcelHelper.MARKER;
        // Any non-zero int in the reply counts as true.
        boolean z = reply.readInt() != 0;
        reply.recycle();
        return z;
    }
}
