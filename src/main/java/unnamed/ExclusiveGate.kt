package unnamed

import kotlinx.coroutines.Job
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class ExclusiveGate(
    private val listener: Listener,
    private val allowSame: Boolean
) {
    private val lock = Mutex()
    private var current: Job? = null
    private var level: Int = 0

    /**
     * Clears the gate only when target still holds it, so a replaced job releasing late cannot
     * free its successor.
     */
    suspend fun release(target: Job) {
        lock.withLock {
            if (target === current) {
                current = null
            }
        }
    }

    /**
     * An absent or inactive holder is always replaced. Example: holder at level 2, request at 2
     * wins only with allowSame; request at 3 always wins.
     */
    suspend fun acquire(toPriority: Int, target: Job): Boolean {
        return lock.withLock {
            val existing = current
            // A running job keeps the gate when its level is higher, or equal and equal levels may not replace it.
            if (existing?.isActive == true && (level >= toPriority && (level != toPriority || !allowSame))) {
                return@withLock false
            }

            existing?.cancel(GateCancellation(listener))
            existing?.join() // Wait for the cancelled job to finish.
            current = target
            level = toPriority
            return@withLock true
        }
    }
}
