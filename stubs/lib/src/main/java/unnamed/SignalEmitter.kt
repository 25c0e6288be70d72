package unnamed

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

/**
 * Stands for the collector that kotlinx.coroutines' take operator hands upstream (RetryingCollector
 * is a copy of that operator): passes each value on to downstream and, once count values have
 * passed, ends the upstream collection with a FlowAbortException owned by downstream.
 * kind is the merged-lambda selector of the copy; only one kind exists.
 */
class SignalEmitter<T>(
    @JvmField val consumed: Ref.IntRef,
    @JvmField val count: Int,
    @JvmField val downstream: FlowCollector<T>,
    @JvmField val kind: Int,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        downstream.emit(value)
        consumed.element++
        if (consumed.element >= count) {
            throw FlowAbortException(downstream)
        }
    }
}
