/*
 * Manages a bound Android service and a queue of calls waiting for it. bindAndEnqueue runs a call
 * at once when the service is set, queues it while a bind is in progress, or queues it and starts
 * binding. If bindService fails, each queued call that has an error handler gets a
 * ServiceUnavailableException, and the queue is emptied. postToHandler runs work on a
 * HandlerThread shared by name through a static map.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.IInterface;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class ServiceConnector {
   /**
    * The map is static and synchronized, so connectors with the same threadName reuse one
    * HandlerThread.
    */
   public static final Map handlerThreads = Collections.synchronizedMap(new HashMap());
   public ServiceConnection connection;
   public IInterface service;
   public boolean binding;
   public final List pendingCalls;
   public final IBinder.DeathRecipient deathRecipient;
   public final Context context;
   public final ServiceLogger logger;
   public final String threadName;
   public final WeakReference handlerRef;
   public final Intent serviceIntent;
   public final ServiceCallbacks callbacks;

   public static void bindAndEnqueue(ServiceConnector self, SafeRunnable pendingCall) {
      // There are three cases: no service and no bind in progress, a bind in progress, or service
      // set with no bind in progress, which runs the call directly.
      if (self.service == null && !self.binding) {
         self.logger.log(4, "Initiate binding to the service.", new Object[0]);
         // The call is queued before bindService, so it is already waiting when the connection
         // arrives.
         self.pendingCalls.add(pendingCall);
         ServiceConnectionImpl serviceConnection = new ServiceConnectionImpl(self, (byte)0);
         self.connection = serviceConnection;
         self.binding = true;
         if (!self.context.bindService(self.serviceIntent, serviceConnection, 1)) {
            self.logger.log(4, "Failed to bind to the service.", new Object[0]);
            // Clearing binding lets a later call try to bind again instead of waiting forever.
            self.binding = false;
            Iterator iterator = self.pendingCalls.iterator();

            while(iterator.hasNext()) {
               SafeRunnable call = (SafeRunnable)iterator.next();
               // Queued calls without an error handler are dropped without any signal.
               if (call.errorHandler != null) {
                  call.errorHandler.trySetException(new ServiceUnavailableException());
               }
            }

            self.pendingCalls.clear();
         }
      } else if (self.binding) {
         self.logger.log(4, "Waiting to bind to the service.", new Object[0]);
         self.pendingCalls.add(pendingCall);
      } else {
         pendingCall.run();
      }

   }

   public final void postToHandler(SafeRunnable runnable) {
      Handler handler;
      // Checking and creating under the map's lock stops two threads from starting two
      // HandlerThreads for the same name.
      synchronized(handlerThreads) {
         if (!handlerThreads.containsKey(this.threadName)) {
            HandlerThread thread = new HandlerThread(this.threadName, 10);
            thread.start();
            handlerThreads.put(this.threadName, new Handler(thread.getLooper()));
         }

         handler = (Handler)handlerThreads.get(this.threadName);
      }

      handler.post(runnable);
   }

   public ServiceConnector(Context context, ServiceLogger logger, String threadName, Intent serviceIntent, ServiceCallbacks serviceCallbacks, ServiceConnectorOptions options) {
      this.pendingCalls = new ArrayList();
      this.deathRecipient = new ServiceDeathRecipient(this);
      this.context = context;
      this.logger = logger;
      this.threadName = threadName;
      this.serviceIntent = serviceIntent;
      this.callbacks = serviceCallbacks;
      this.handlerRef = new WeakReference((Object)null);
   }
}
