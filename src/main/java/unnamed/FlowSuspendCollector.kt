/*
 * Stores each emitted CollectedValue in a data source, then hands it to an event handler; both
 * come from fragmentState.
 */
package unnamed

class FlowSuspendCollector(val fragmentState: androidx.fragment.app.a) : FlowCollector<Any?> {

    override suspend fun emit(state: Any?) {
        val collected = state as CollectedValue
        val destination = (fragmentState.b as SuspendingDataSource)
        destination.store(collected)
        (fragmentState.a as FragmentEventHandler).handle(collected)    }
}
