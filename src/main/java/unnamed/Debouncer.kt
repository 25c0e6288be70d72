package unnamed

import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Runs only the last of a burst of calls: each call cancels the pending one and waits [debounce]'s
 * delay on the main thread before running its block.
 */
class Debouncer(private val scope: CoroutineScope = CoroutineScope(Dispatchers.Main)) {
    /** The pending run; cancel it to drop the last call. */
    var job: Job? = null

    fun debounce(time: Long, unit: TimeUnit, block: () -> Unit) {
        job?.cancel()
        job = scope.launch {
            delay(unit.toMillis(time))
            block()
        }
    }
}
