/*
 * Client-side binder proxy that forwards a Bundle to a remote receiver. onBundleReceived writes
 * the bundle into a parcel from the base class and sends it as transaction code 1.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class BundleListenerProxy extends BaseBinderProxy implements BundleReceiver {
   public BundleListenerProxy(IBinder iBinder) {
      super(iBinder, "com.google.android.gms.measurement.api.internal.IBundleReceiver", 3);
   }

   @Override
   public final void onBundleReceived(Bundle bundle) throws RemoteException {
      Parcel data = this.obtainParcel();
      MeasurementParcelCodec.writeParcelable(data, bundle);
      this.sendTransaction(1, data);
   }
}
