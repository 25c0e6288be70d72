/*
 * A binder that accepts intents only from its own app's uid and hands each one to a service's
 * executor for asynchronous handling. Completion is tracked by adding a listener to the task
 * exposed by a TaskSource, and that listener reports back to the bind request.
 */
package unnamed;

import android.content.Intent;
import android.os.Binder;
import android.util.Log;

import java.util.Objects;
import java.util.concurrent.Executor;

public class IntentBinder extends Binder {
  public static final int NO_FLAGS = 0;
  public final IntentProcessor processor;

  public IntentBinder(IntentProcessor processor) {
    this.processor = processor;
  }

  public void handleBindIntent(final BindRequest request) {
    // A caller with any other uid than this process's gets a SecurityException.
    if (Binder.getCallingUid() != android.os.Process.myUid()) {
      throw new SecurityException("Binding only allowed within app");
    }
    // Log level 3 is DEBUG.
    if (Log.isLoggable("FirebaseMessaging", 3)) {
      Log.d("FirebaseMessaging", "service received new intent via bind strategy");
    }
    IntentProcessor intentProcessor = this.processor;
    final Intent intent = request.intent;
    final IntentHandlingService service = (IntentHandlingService) intentProcessor.service;
    final int i = IntentHandlingService.SERVICE_FLAGS;
    Objects.requireNonNull(service);
    final TaskSource taskSource = new TaskSource();
    // Handling runs on the service's executor; this method does not wait for it.
    service.executor.execute(new HandleIntentTask(service, intent, taskSource));
    final TaskImpl task = taskSource.task;
    // Completion callbacks run directly on the completing thread.
    final Executor executor = Runnable::run;
    final BindCompleteListener taskCompleter = new BindCompleteListener(request);
    final CompletionEntry entry = new CompletionEntry(executor, taskCompleter);
    task.listeners.add(entry);
    // Called after the listener is added so that this entry is part of the notification.
    task.notifyListeners();
  }
}
