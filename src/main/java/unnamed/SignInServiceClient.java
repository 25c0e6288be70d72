/*
 * Binder proxy for a remote sign-in service. sendRequest marshals a request and a callbacks binder
 * and performs a synchronous transaction with code 12.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class SignInServiceClient extends BaseBinderProxy {
   public SignInServiceClient(IBinder iBinder) {
      super(iBinder, "com.google.android.gms.signin.internal.ISignInService", 0);
   }

   public final void sendRequest(IdentifiedParcelable request, SignInCallbacks callbacks) throws RemoteException {
      Parcel data = Parcel.obtain();
      data.writeInterfaceToken(this.descriptor);
      int marker = SignInParcelCodec.marker;
      // Flags the following parcelable as present.
      data.writeInt(1);
      request.writeToParcel(data, 0);
      // The callbacks object must be a SignInCallbacksStub so it can be written as a binder that
      // the service can call back.
      data.writeStrongBinder((SignInCallbacksStub)callbacks);
      Parcel reply = Parcel.obtain();

      try {
         this.remote.transact(12, data, reply, 0);
         // readException rethrows any exception the remote side wrote into the reply.
         reply.readException();
      } finally {
         // Both parcels are recycled even if the transaction throws.
         data.recycle();
         reply.recycle();
      }
   }
}
