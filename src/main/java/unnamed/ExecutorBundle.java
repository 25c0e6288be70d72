/*
 * Groups an executor, an event store, a work scheduler and a synchronization guard into one holder
 * with public final fields.
 */
package unnamed;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import java.util.concurrent.Executor;

public class ExecutorBundle {

    public final Executor executor;
    public final EventStore store;
    public final WorkScheduler scheduler;
    public final SynchronizationGuard guard;

    /**
     * Arguments map by position: callback becomes store, options becomes scheduler and listener
     * becomes guard. None are checked for null.
     */
    public ExecutorBundle(Executor executor, EventStore callback, WorkScheduler options, SynchronizationGuard listener) {
        this.executor = executor;
        this.store = callback;
        this.scheduler = options;
        this.guard = listener;
    }
}
