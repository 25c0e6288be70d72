/*
 * Resolves a flag value, keeping a cached value for main-thread callers. evaluate returns an
 * explicit override first, then the default when no context is set. On the main thread it answers
 * from cachedValue. On a worker thread it refreshes cachedValue for every cache in
 * DispatcherHolder.flagCaches, then queries its own supplier directly. GLOBAL_LOCK guards reads
 * and writes of cachedValue across instances.
 */
package unnamed;

import java.util.List;

public final class FlagValueCache {
    public static final Object GLOBAL_LOCK = new Object();
    public final Object defaultValue;
    public final Supplier supplier;
    public final String name;
    public final Object fallbackValue;
    public final Object lock = new Object();
    public volatile Object cachedValue = null;

    public FlagValueCache(String str, Object obj, Object obj2, Supplier supplier) {
        this.name = str;
        this.defaultValue = obj;
        this.fallbackValue = obj2;
        this.supplier = supplier;
    }

    /**
     * A non-null argument wins at once; for example, evaluate(TRUE) returns TRUE without touching
     * the cache or the supplier.
     */
    public final Object evaluate(Object obj) {
        Supplier supplier;
        Object obj3 = this.lock;
        synchronized (obj3) {
        }
        if (obj != null) {
            return obj;
        }
        if (ContextHolder.context == null) {
            return this.defaultValue;
        }
        synchronized (GLOBAL_LOCK) {
            if (ThreadChecks.isMainThread()) {
                // Main-thread callers never run suppliers, and until a worker refresh has stored a
                // value they get defaultValue.
                return this.cachedValue == null ? this.defaultValue : this.cachedValue;
            }
        }
        try {
            for (FlagValueCache flagValueCache : (List<FlagValueCache>) DispatcherHolder.flagCaches) {
                if (ThreadChecks.isMainThread()) {
                    throw new IllegalStateException("Refreshing flag cache must be done on a worker thread.");
                }
                // Reset for each cache, so a missing supplier or an IllegalStateException stores
                // null, which the main-thread path maps back to defaultValue.
                obj3 = null;
                try {
                    supplier = flagValueCache.supplier;
                    if (supplier != null) {
                        obj3 = supplier.get();
                    }
                } catch (IllegalStateException unused) {
                }
                synchronized (GLOBAL_LOCK) {
                    flagValueCache.cachedValue = obj3;
                }
            }
        } catch (SecurityException unused) {
        }
        supplier = this.supplier;
        if (supplier == null) {
            return this.defaultValue;
        }
        try {
            // This result is not written to cachedValue; only the refresh loop updates it, and
            // either exception here yields defaultValue.
            obj3 = supplier.get();
            return obj3;
        } catch (SecurityException unused2) {
            return this.defaultValue;
        } catch (IllegalStateException unused3) {
            return this.defaultValue;
        }
    }
}
