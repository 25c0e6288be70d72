/*
 * Passes Android service-binding callbacks on to a client object. On connect it stores a broker
 * proxy for the binder, holding the lock object kept in the client's b field, then posts message 7
 * with the client id and a ConnectionTask to the client's handler. A null binder skips both steps
 * and passes the client and 16 to a.s instead. On disconnect it clears the proxy under the same
 * lock and posts message 6.
 */
package unnamed;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.IInterface;

public final class GmsConnection implements ServiceConnection {

   public final com.google.android.gms.common.internal.a client;

   public final int clientId;

   public final void onServiceConnected(ComponentName component, IBinder binder) {
      if (binder == null) {
         com.google.android.gms.common.internal.a.s(this.client, 16);
      } else {
         synchronized (this.client.b) {
            com.google.android.gms.common.internal.a client = this.client;
            IInterface iinterface = binder.queryLocalInterface("com.google.android.gms.common.internal.IGmsServiceBroker");
            // Reuses the object when the binder's local interface is already a GmsServiceProxy in
            // the same process; otherwise it wraps the remote binder in a new proxy.
            if (iinterface != null && iinterface instanceof GmsServiceProxy) {
               client.a_3 = (GmsServiceProxy)iinterface;
            } else {
               client.a_3 = new GmsServiceProxy(binder);
            }
         }

         com.google.android.gms.common.internal.a owner = this.client;
         int id = this.clientId;
         Handler handler = owner.a_20;
         handler.sendMessage(handler.obtainMessage(7, id, -1, new ConnectionTask(owner, 0)));
      }
   }

   public final void onServiceDisconnected(ComponentName component) {
      com.google.android.gms.common.internal.a owner;
      synchronized (this.client.b) {
         owner = this.client;
         owner.a_3 = null;
      }

      owner.a_20.sendMessage(owner.a_20.obtainMessage(6, this.clientId, 1));
   }

   public GmsConnection(com.google.android.gms.common.internal.a client, int clientId) {
      this.client = client;
      this.clientId = clientId;
   }
}
