/*
 * Process-wide client that queues IPC requests onto the current MessengerConnection and returns
 * each request's completion signal. getInstance creates the single instance on its first call,
 * with a one-thread scheduler whose threads are named by NamingThreadFactory. enqueue runs under
 * the instance lock. If the current connection refuses a request, a new connection replaces it and
 * takes the request.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import javax.annotation.concurrent.GuardedBy;

public final class MessengerIpcClient {
  @GuardedBy("MessengerIpcClient.class")
  public static MessengerIpcClient instance;
  @GuardedBy("this")
  public MessengerConnection requestQueue = new MessengerConnection(this, null);
  @GuardedBy("this")
  public int state = 1;
  public final Context appContext;
  public final ScheduledExecutorService scheduler;

  public MessengerIpcClient(Context context, ScheduledExecutorService exec) {
    scheduler = exec;
    // Only the application context is kept, so the singleton does not hold on to an activity. The
    // context passed to later getInstance calls is ignored.
    appContext = context.getApplicationContext();
  }

  public static synchronized MessengerIpcClient getInstance(Context context) {
    if (instance == null) {
      instance = new MessengerIpcClient(context, Executors.unconfigurableScheduledExecutorService(Executors.newScheduledThreadPool(1, new NamingThreadFactory("MessengerIpcClient"))));
    }
    MessengerIpcClient messengerIpcClient = instance;
    return messengerIpcClient;
  }

  public final synchronized CompletionSignal enqueue(IpcRequest request) {
    // Level 3 is Log.DEBUG, and the capacity adds 9 for the length of "Queueing ".
    if (Log.isLoggable("MessengerIpcClient", 3)) {
      String strValueOf = String.valueOf(request);
      StringBuilder sb = new StringBuilder(strValueOf.length() + 9);
      sb.append("Queueing ");
      sb.append(strValueOf);
      Log.d("MessengerIpcClient", sb.toString());
    }
    // When trySend returns false, requestQueue is replaced before the retry, so later requests
    // also go to the new connection.
    if (!requestQueue.trySend(request)) {
      MessengerConnection connection = new MessengerConnection(this, null);
      requestQueue = connection;
      connection.trySend(request);
    }
    return request.completion.signal;
  }
}
