package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collectLatest

/**
 * Collects [flow] with [collectLatest] and runs [transform] on each value,
 * using a collector built from this scope.
 */
suspend fun <T> ChannelScope<T>.flowTransform(
    flow: Flow<*>,
    transform: suspend FlowCollector<T>.(Any?) -> Unit
) {
    val collector = CollectorHolder(this)
    // collectLatest cancels a running transform when a newer value arrives, so earlier values may
    // never finish.
    flow.collectLatest { value ->
        collector.transform(value)
    }
}
