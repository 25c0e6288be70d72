package unnamed

/**
 * Holds only the settings; no timestamp is stored here.
 */
class TimedCacheEntry(@JvmField val lifetimeMillis: Long, @JvmField val cachePolicy: CachePolicy, @JvmField val allowStale: Boolean)
