/*
 * Wraps the activity in a collector with a new signal channel, then collects the flow through an
 * adapter joining both.
 */
package unnamed

import kotlinx.coroutines.flow.Flow

suspend fun collectActivityFlow(flow: Flow<*>, activity: androidx.fragment.app.a) {
    val collector = FlowSuspendCollector(activity)
    val signal = SignalChannel()
    flow.collect(FlowCollectorAdapter(collector, signal))
}
