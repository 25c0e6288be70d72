/*
 * Builds a session's collaborators in its constructor. An AdapterBinding and a ViewHolderState
 * both receive this controller; requestQueue is taken from the ViewHolderState, and sink wraps its
 * data source in a DataSourceFlow.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

public final class SessionController {
   public boolean started;
   public final AppContext settings;
   public final ListUpdateListener repository;
   public final TaskDispatcher scheduler;
   public final AdapterBinding callbacks;
   public final ViewHolderState dispatcher;
   public final AtomicInteger pendingCount;
   public final Flow2 requestQueue;
   public final Flow2 sink;

   public SessionController(AppContext settings, ListUpdateListener repository, TaskDispatcher dispatcher, TaskDispatcher scheduler) {
      this.settings = settings;
      this.repository = repository;
      this.scheduler = scheduler;
      this.callbacks = new AdapterBinding(this);
      // callbacks must exist before this line, which passes it on; the field named dispatcher
      // holds the ViewHolderState, while the dispatcher parameter is a TaskDispatcher.
      this.dispatcher = new ViewHolderState(this, this.callbacks, dispatcher);
      this.pendingCount = new AtomicInteger(0);
      this.requestQueue = this.dispatcher.requestQueue;
      SuspendingDataSource dataSource = this.dispatcher.dataSource;
      this.sink = new DataSourceFlow(dataSource, null);
   }
}
