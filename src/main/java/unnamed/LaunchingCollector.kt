package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class LaunchingCollector<T>(
    private val jobHolder: SerializableHolder<Job>,
    private val scope: CoroutineScope,
    private val handler: ValueHandler,
    private val downstream: Collector<T>
) : Collector<T> {

    override suspend fun emit(value: T) {
        // Cancel the previously launched job and wait for it before launching the next one.
        jobHolder.value?.apply {
            cancel(LaunchCancellation())
            join()
        }
        // UNDISPATCHED runs the new block in the emitting thread until its first suspension point,
        // before emit returns.
        jobHolder.value = scope.launch(start = CoroutineStart.UNDISPATCHED, block = LaunchingBlock(handler, downstream, value))
    }
}
