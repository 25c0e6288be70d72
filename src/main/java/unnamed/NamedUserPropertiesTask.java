/*
 * Service task that asks the measurement service for the maximum user properties of appId, with
 * the answer going to the callback; onError delivers a null bundle to that same callback.
 */
package unnamed;

import android.os.RemoteException;

import java.util.Objects;

public final class NamedUserPropertiesTask extends ServiceTask {

   public final MeasurementClient client;
   public final String appId;
   public final BundleCallback callback;

   public NamedUserPropertiesTask(MeasurementClient client, String appId, BundleCallback callback) {
      super(client, true);
      this.client = client;
      this.appId = appId;
      this.callback = callback;
   }

   @Override
   public final void execute() throws RemoteException {
      MeasurementService service = this.client.service;
      // A client with no service fails here with NullPointerException.
      Objects.requireNonNull(service, "null reference");
      service.getMaxUserProperties(this.appId, this.callback);
   }

   @Override
   public final void onError() {
      this.callback.deliverBundle(null);
   }
}
