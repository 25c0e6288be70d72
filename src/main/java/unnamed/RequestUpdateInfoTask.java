/*
 * Task that asks the bound update service for update info on packageName, sending the client's own
 * package name and extras built for the target, with an UpdateInfoCallback tied to
 * completionSource. A RemoteException is logged with the package name instead, and
 * completionSource fails with the exception wrapped in a RuntimeException.
 */
package unnamed;

import android.os.Bundle;
import android.os.RemoteException;

public final class RequestUpdateInfoTask extends SafeRunnable {

   public final UpdateServiceClient client;
   public final String packageName;
   public final CompletionSource completionSource;

   public RequestUpdateInfoTask(UpdateServiceClient client, CompletionSource source, String packageName, CompletionSource completionSource) {
      super(source);
      this.client = client;
      this.packageName = packageName;
      this.completionSource = completionSource;
   }

   @Override
   public final void execute() {
      try {
         UpdateServiceClient client = this.client;
         // Assumes the connection already holds a service; the cast to UpdateServiceProxy fails
         // for any other implementation.
         UpdateService service = (UpdateService) client.connection.service;
         String clientPackage = client.packageName;
         Bundle extras = UpdateServiceClient.buildExtras(client, this.packageName);
         UpdateInfoCallback callback = new UpdateInfoCallback(this.client, this.completionSource, this.packageName);
         ((UpdateServiceProxy) service).requestUpdateInfo(clientPackage, extras, callback);
      } catch (RemoteException e) {
         UpdateServiceClient.LOGGER.logError(e, "requestUpdateInfo(%s)", this.packageName);
         this.completionSource.setException(new RuntimeException(e));
      }
   }
}
