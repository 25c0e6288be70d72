/*
 * Parcelable wrapper around a binder-based result receiver. Reading from a parcel recovers the
 * receiver as the local interface object when the binder lives in this process, and otherwise as a
 * proxy over the remote binder. Writing lazily creates a binder tied to this object and writes
 * that binder into the parcel.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.os.IResultReceiver;

@SuppressLint("BanParcelableUsage")
public class ResultReceiverWrapper implements Parcelable {
    public static final Parcelable.Creator<ResultReceiverWrapper> CREATOR = new VersionedCreator(0);
    public IResultReceiver mReceiver;

    public ResultReceiverWrapper(Parcel parcel) {
        IResultReceiver receiver;
        IBinder iBinder = parcel.readStrongBinder();
        if (iBinder == null) {
            receiver = null;
        } else {
            // queryLocalInterface returns an object only for a binder in this process that
            // implements the descriptor. Any other binder is wrapped in a proxy.
            IInterface iInterface = iBinder.queryLocalInterface("android.support.v4.os.IResultReceiver");
            receiver = iInterface != null && iInterface instanceof IResultReceiver ? (IResultReceiver)iInterface : new ResultReceiverProxy(iBinder);
        }
        this.mReceiver = receiver;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public void onReceiveResult(int resultCode, Bundle resultData) {
    }

    @Override
    public void writeToParcel(Parcel object, int n) {
        // The lock ensures that concurrent writes create only one binder. Later writes reuse the
        // binder stored in mReceiver.
        synchronized (this) {
            IResultReceiver receiver;
            if (this.mReceiver == null) {
                this.mReceiver = new ReceiverBinder(this);
            }
            receiver = this.mReceiver;
            object.writeStrongBinder(receiver.asBinder());
            return;
        }
    }

}
