/*
 * Holds a lifetime in milliseconds, a Random instance and a flag that allows stale use.
 */
package unnamed

import kotlin.random.Random

class TimedCacheEntry(@JvmField val lifetimeMillis: Long, @JvmField val cachePolicy: Random, @JvmField val allowStale: Boolean)
