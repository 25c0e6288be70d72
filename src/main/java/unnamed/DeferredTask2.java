/*
 * Runs one of two deferred actions chosen at construction. In mode 0 it hands a bundle and
 * timestamp to a handler. In any other mode it stores a cache entry, clears the store's current
 * task and restarts the scheduler with a new action.
 */
package unnamed;

import android.os.Bundle;

public final class DeferredTask2 implements Runnable {
    // 0 hands the bundle to the handler, any other value stores the cache entry
    public final int mode;
    public final Object target;
    public final Object argument;
    public final long timestamp;

    public DeferredTask2(BundleHandler argument, Bundle target, long timestamp) {
        this.mode = 0;
        this.argument = argument;
        this.target = target;
        this.timestamp = timestamp;
    }

    /**
     * The field roles are swapped compared with the bundle constructor: here target holds the
     * store and argument holds the entry.
     */
    public DeferredTask2(CacheStore cacheStore, CacheEntry cacheEntry, long timestamp) {
        this.mode = 1;
        this.target = cacheStore;
        this.argument = cacheEntry;
        this.timestamp = timestamp;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                ((BundleHandler) argument).handle((Bundle) target, timestamp);
                return;
            default: {
                ((CacheStore) target).put((CacheEntry) argument, false, timestamp);
                ((CacheStore) target).currentTask = null;
                // The store's current task is cleared first, then the scheduler is started,
                // stopped and given a fresh action, in that order.
                Scheduler scheduler = ((com.google.android.gms.measurement.internal.e) ((CacheStore) target)).a.y();
                scheduler.start();
                scheduler.stop();
                scheduler.schedule(new ScheduledAction(scheduler, null));
                return;
            }
        }
    }
}
