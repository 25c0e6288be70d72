/*
 * Wraps a flow and collects it through a SignalEmitter that receives the retry count and a fresh
 * SignalChannel. A FlowAbortException is swallowed only when it is tied to this same collector.
 */
package unnamed

import kotlin.jvm.internal.Ref.IntRef as SignalChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class RetryingCollector<T>(
    val delegate: Flow<T>,
    val retries: Int
) : Flow<T> {

    override suspend fun collect(collector: FlowCollector<T>) {
        val signal = SignalChannel()
        try {
            delegate.collect(SignalEmitter(signal, retries, collector, 1))
        } catch (e: FlowAbortException) {
            // only swallow aborts raised for this collector
            if (e.collector !== collector) throw e
        }
    }
}
