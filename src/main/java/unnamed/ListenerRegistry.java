/*
 * Keeps the list an adapter currently shows, a set of registered listeners and the executor used
 * for main-thread work. dispatch tells each registered holder's queue that the list changed,
 * passing the new list and the current one, and then runs an optional completion callback. current
 * starts as an empty immutable list, so getCurrentList returns an empty list before any update.
 */
package unnamed;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;

public class ListenerRegistry<T> {
    public static final Executor DIRECT_EXECUTOR = new DefaultExecutor();
    public Executor mainThreadExecutor;
    public final DiffConfig callbacks;
    public List current;
    /**
     * A CopyOnWriteArrayList lets dispatch iterate while listeners are added or removed, without a
     * ConcurrentModificationException.
     */
    public final List listeners = new CopyOnWriteArrayList();
    public final ListUpdateListener config;
    public List pending;
    public int version;

    public ListenerRegistry(ListUpdateListener config, DiffConfig diffUtilCallback) {
        this.current = Collections.emptyList();
        this.config = config;
        this.callbacks = diffUtilCallback;
        // A main-thread executor from the diff config takes priority. Without one, the shared
        // DIRECT_EXECUTOR is used.
        final Executor executor = diffUtilCallback.mainThreadExecutor;
        if (executor != null) {
            this.mainThreadExecutor = executor;
        } else {
            this.mainThreadExecutor = ListenerRegistry.DIRECT_EXECUTOR;
        }
    }

    /**
     * Listeners receive the new list together with this.current, so current has to still hold the
     * previous list when this is called. dispatch itself does not change current.
     */
    public final void dispatch(final List list, final Runnable runnable) {
        for (final QueueHolder adapterListenerHolder : (List<QueueHolder>) this.listeners) {
            adapterListenerHolder.queue.onCurrentListChanged(list, this.current);
        }
        // The callback runs only after every listener has been notified, and a null callback is
        // skipped.
        if (runnable != null) {
            runnable.run();
        }
    }

    /** The list the adapter shows now (read-only). */
    public List<T> getCurrentList() {
        return this.current;
    }
}
